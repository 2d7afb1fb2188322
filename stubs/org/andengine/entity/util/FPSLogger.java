// Stand-in for the AndEngine class of this name: logs the frame rate once a second.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private float mSeconds;
    private int mFrames;

    @Override
    public void onUpdate(float secondsElapsed) {
        mFrames++;
        mSeconds += secondsElapsed;
        if (mSeconds >= 1) {
            Log.d("FPSLogger", "FPS: " + mFrames / mSeconds);
            reset();
        }
    }

    @Override
    public void reset() {
        mFrames = 0;
        mSeconds = 0;
    }
}
