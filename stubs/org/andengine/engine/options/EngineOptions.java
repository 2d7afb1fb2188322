// Stand-in for the AndEngine class of this name: the options an engine is made from.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;

    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy resolutionPolicy,
            Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }
}
