// Stand-in for the AndEngine class of this name: makes fonts on a texture of the given size (colour is for drawing).
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
    public static Font create(FontManager fontManager, TextureManager textureManager, int width, int height,
            Typeface typeface, float size) {
        return new Font(fontManager, new BitmapTextureAtlas(textureManager, width, height), typeface, size, true);
    }

    public static Font create(FontManager fontManager, TextureManager textureManager, int width, int height,
            float size, boolean antiAlias, int color) {
        return new Font(fontManager, new BitmapTextureAtlas(textureManager, width, height), Typeface.DEFAULT, size,
                antiAlias);
    }
}
