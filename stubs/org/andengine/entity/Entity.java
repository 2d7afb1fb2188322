// Stand-in for the AndEngine class of this name: a scene node with state, children, update handlers and modifiers.
package org.andengine.entity;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private float mX;
    private float mY;
    protected float mWidth;
    protected float mHeight;
    private float mRotation;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float x, float y) {
        mX = x;
        mY = y;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    @Override
    public void setPosition(IEntity other) {
        setPosition(other.getX(), other.getY());
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    /** Scale and colour only change how an entity is drawn, and nothing draws here. */
    @Override
    public void setScale(float scale) {
    }

    @Override
    public void setColor(float red, float green, float blue) {
    }

    @Override
    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity parent) {
        mParent = parent;
    }

    @Override
    public boolean hasParent() {
        return mParent != null;
    }

    @Override
    public void attachChild(IEntity child) {
        // The child is added even if it already has a parent, and that old parent keeps it in its
        // list; AndEngine's attachChild throws an IllegalStateException for a child that already
        // has one.
        mChildren.add(child);
        child.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity child) {
        if (!mChildren.remove(child)) {
            return false;
        }
        child.setParent(null);
        return true;
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler handler) {
        mUpdateHandlers.add(handler);
    }

    @Override
    public boolean unregisterUpdateHandler(IUpdateHandler handler) {
        return mUpdateHandlers.remove(handler);
    }

    @Override
    public void registerEntityModifier(IEntityModifier modifier) {
        mModifiers.add(modifier);
    }

    /** The entity's rectangle in its parent's coordinates, used for touches and collisions. */
    protected RectF getArea() {
        return new RectF(mX, mY, mX + getWidth(), mY + getHeight());
    }

    public boolean contains(float x, float y) {
        return getArea().contains(x, y);
    }

    /**
     * Uses the unrotated, unscaled rectangle, whereas AndEngine's rectangular shapes check
     * collisions on their transformed corners, so there rotation counts.
     */
    public boolean collidesWith(Entity other) {
        return RectF.intersects(getArea(), other.getArea());
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        onManagedUpdate(secondsElapsed);
    }

    /** Runs the modifiers, then the update handlers, then the children, each over a copy of its list. */
    protected void onManagedUpdate(float secondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<>(mModifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                mModifiers.remove(modifier);
            }
        }
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (IEntity child : new ArrayList<>(mChildren)) {
            if (child.getParent() == this) {
                child.onUpdate(secondsElapsed);
            }
        }
    }
}
