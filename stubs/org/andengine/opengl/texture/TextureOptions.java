// Stand-in for the AndEngine class of this name: texture filtering choices, which matter only when drawing.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions NEAREST = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
