// Stand-in for the AndEngine class of this name: a rectangle the size of its texture region or as given; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
    public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public Sprite(float x, float y, float width, float height, ITextureRegion region,
            VertexBufferObjectManager vbom) {
        super(x, y);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }
}
