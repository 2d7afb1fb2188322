// Stand-in for the AndEngine class of this name: a region cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileCount;

    public TiledTextureRegion(float width, float height, int columns, int rows) {
        super(width / columns, height / rows);
        mTileCount = columns * rows;
    }

    public int getTileCount() {
        return mTileCount;
    }
}
