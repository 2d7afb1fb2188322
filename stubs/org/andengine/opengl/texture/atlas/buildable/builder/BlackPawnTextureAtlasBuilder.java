// Stand-in for the AndEngine class of this name: checks that each image, with border and padding, fits the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture>
        implements ITextureAtlasBuilder<S, T> {
    private final int mMargin;

    public BlackPawnTextureAtlasBuilder(int border, int spacing, int padding) {
        mMargin = 2 * (border + padding);
    }

    @Override
    public void build(T atlas, List<S> sources) throws TextureAtlasBuilderException {
        // Checks each image alone and ignores spacing, so images that fit one by one but not
        // together pass, unlike AndEngine's packer.
        for (S source : sources) {
            if (source.getWidth() + mMargin > atlas.getWidth() || source.getHeight() + mMargin > atlas.getHeight()) {
                throw new TextureAtlasBuilderException("An image does not fit the " + atlas.getWidth() + "x"
                        + atlas.getHeight() + " atlas");
            }
        }
    }
}
