// Stand-in for the AndEngine class of this name: a texture holding the images put on it (their sizes only).
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;
    protected final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height) {
        mTextureManager = textureManager;
        mWidth = width;
        mHeight = height;
    }

    /**
     * The options are dropped in this stub, where AndEngine keeps them to set filtering and
     * wrapping when the texture is drawn.
     */
    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
        this(textureManager, width, height);
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    void addTextureAtlasSource(IBitmapTextureAtlasSource source) {
        mSources.add(source);
    }

    public void clearTextureAtlasSources() {
        mSources.clear();
    }

    public void load() {
        mTextureManager.loadTexture(this);
    }
}
