// Stand-in for the AndEngine interface of this name: what the update walk, modifiers and handlers use of an entity.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares only part of AndEngine's IEntity, which also has members such as getChildCount and
 * setZIndex.
 */
public interface IEntity {
    float getX();

    float getY();

    void setPosition(float x, float y);

    void setPosition(IEntity other);

    float getWidth();

    float getHeight();

    float getRotation();

    void setRotation(float rotation);

    void setScale(float scale);

    void setColor(float red, float green, float blue);

    void setAlpha(float alpha);

    boolean isVisible();

    void setVisible(boolean visible);

    IEntity getParent();

    void setParent(IEntity parent);

    boolean hasParent();

    void attachChild(IEntity child);

    boolean detachChild(IEntity child);

    void registerUpdateHandler(IUpdateHandler handler);

    boolean unregisterUpdateHandler(IUpdateHandler handler);

    void registerEntityModifier(IEntityModifier modifier);

    void onUpdate(float secondsElapsed);
}
