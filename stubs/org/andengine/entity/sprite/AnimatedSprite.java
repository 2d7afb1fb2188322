// Stand-in for the AndEngine class of this name: a sprite that steps through the tiles of its region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private int mTile;
    private long mFrameDurationMs;
    private float mAnimationSeconds;
    private boolean mAnimating;

    public AnimatedSprite(float x, float y, TiledTextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region,
            VertexBufferObjectManager vbom) {
        super(x, y, width, height, region, vbom);
        mTileCount = region.getTileCount();
    }

    /** Shows each tile in turn for frameDurationMs, from the first, looping. */
    public void animate(long frameDurationMs) {
        mFrameDurationMs = frameDurationMs;
        mAnimationSeconds = 0;
        mTile = 0;
        mAnimating = true;
    }

    public void stopAnimation(int tile) {
        mAnimating = false;
        mTile = tile;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        if (mAnimating && mFrameDurationMs > 0) {
            mAnimationSeconds += secondsElapsed;
            mTile = (int) (mAnimationSeconds * 1000 / mFrameDurationMs) % mTileCount;
        }
        super.onManagedUpdate(secondsElapsed);
    }
}
