// Stand-in for the AndEngine class of this name: keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> mLoaded = new HashSet<>();

    public boolean loadTexture(ITexture texture) {
        return mLoaded.add(texture);
    }
}
