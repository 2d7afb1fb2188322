// Stand-in for the AndEngine interface of this name: lays out an atlas's images, failing when they don't fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T> {
    void build(T atlas, List<S> sources) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String message) {
            super(message);
        }
    }
}
