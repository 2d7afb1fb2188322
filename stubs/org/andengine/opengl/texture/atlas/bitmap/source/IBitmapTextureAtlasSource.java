// Stand-in for the AndEngine interface of this name: an image placed on an atlas, by its size.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
    int getWidth();

    int getHeight();
}
