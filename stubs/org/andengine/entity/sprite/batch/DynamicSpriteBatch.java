// Stand-in for the AndEngine class of this name: records the sprites drawn each frame; its area is their union.
package org.andengine.entity.sprite.batch;

import android.graphics.RectF;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class DynamicSpriteBatch extends Entity implements ITouchArea {
    private final RectF mDrawn = new RectF();

    public DynamicSpriteBatch(ITexture texture, int capacity, VertexBufferObjectManager vbom) {
        this(0, 0, texture, capacity, vbom);
    }

    /**
     * The texture and capacity are ignored in this stub, where AndEngine's batch draws with that
     * texture and sizes its vertex buffer by the capacity.
     */
    public DynamicSpriteBatch(float x, float y, ITexture texture, int capacity, VertexBufferObjectManager vbom) {
        super(x, y);
    }

    /** Called every frame to draw the batch's sprites with draw(Sprite). */
    protected abstract boolean onUpdateSpriteBatch();

    public void draw(Sprite sprite) {
        mDrawn.union(sprite.getX(), sprite.getY(), sprite.getX() + sprite.getWidth(),
                sprite.getY() + sprite.getHeight());
    }

    @Override
    protected RectF getArea() {
        RectF area = new RectF(mDrawn);
        area.offset(getX(), getY());
        return area;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        mDrawn.setEmpty();
        onUpdateSpriteBatch();
        super.onManagedUpdate(secondsElapsed);
    }
}
