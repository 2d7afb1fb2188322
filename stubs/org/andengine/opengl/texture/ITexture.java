// Stand-in for the AndEngine interface of this name: a texture of a given size (no pixels are kept).
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();
}
