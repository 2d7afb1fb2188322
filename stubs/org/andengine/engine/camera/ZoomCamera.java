// Stand-in for the AndEngine class of this name: a camera (no zoom is ever set).
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
    public ZoomCamera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
