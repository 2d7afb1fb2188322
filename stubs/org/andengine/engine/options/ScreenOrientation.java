// Stand-in for the AndEngine enum of this name.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
