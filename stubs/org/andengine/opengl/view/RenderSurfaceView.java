// Stand-in for the AndEngine class of this name: draws nothing; scales touches from the view to the camera.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEngine(Engine engine) {
        mEngine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEngine == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        Camera camera = mEngine.getCamera();
        // Only the first pointer is passed, with no pointer id, where AndEngine's touch events
        // carry an id for each pointer.
        mEngine.onTouch(new TouchEvent(event.getActionMasked(),
                camera.getX() + event.getX() * camera.getWidth() / getWidth(),
                camera.getY() + event.getY() * camera.getHeight() / getHeight()));
        return true;
    }
}
