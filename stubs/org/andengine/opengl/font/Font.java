// Stand-in for the AndEngine class of this name: a typeface and size (with its texture), used to measure text.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    private final FontManager mFontManager;
    private final BitmapTextureAtlas mTexture;
    private final Typeface mTypeface;
    private final float mSize;
    private final boolean mAntiAlias;

    public Font(FontManager fontManager, BitmapTextureAtlas texture, Typeface typeface, float size,
            boolean antiAlias) {
        mFontManager = fontManager;
        mTexture = texture;
        mTypeface = typeface;
        mSize = size;
        mAntiAlias = antiAlias;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public float getSize() {
        return mSize;
    }

    public boolean isAntiAlias() {
        return mAntiAlias;
    }

    public void load() {
        mTexture.load();
        mFontManager.loadFont(this);
    }
}
