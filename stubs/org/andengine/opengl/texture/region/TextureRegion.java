// Stand-in for the AndEngine class of this name: a region known only by its bounds.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
