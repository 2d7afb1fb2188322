// Stand-in for the AndEngine class of this name: an atlas whose images a builder lays out.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
        super(textureManager, width, height, options);
    }

    /**
     * Returns nothing here, where AndEngine's build returns the atlas itself so that a load can be
     * chained on it.
     */
    public void build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas> builder)
            throws TextureAtlasBuilderException {
        builder.build(this, mSources);
    }
}
