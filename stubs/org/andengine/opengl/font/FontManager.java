// Stand-in for the AndEngine class of this name: keeps the set of loaded fonts.
package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
    private final Set<Font> mLoaded = new HashSet<>();

    public void loadFont(Font font) {
        mLoaded.add(font);
    }
}
