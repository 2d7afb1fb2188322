// Stand-in for the AndEngine class of this name: an update loop on the main looper, no rendering.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine {
    private static final long FRAME_MS = 16;

    private final EngineOptions mOptions;
    /**
     * Frames run on the main thread through this handler, whereas AndEngine runs updates on its
     * own update thread; here runOnUpdateThread work waits for the next main-thread frame.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<Runnable> mRunnables = new ArrayList<>();
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };
    private Scene mScene;
    private boolean mRunning;
    private long mLastFrameTime;

    public Engine(EngineOptions options) {
        mOptions = options;
    }

    public Camera getCamera() {
        return mOptions.getCamera();
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene scene) {
        mScene = scene;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastFrameTime = SystemClock.uptimeMillis();
            scheduleFrame();
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        mUpdateHandlers.add(handler);
    }

    public void runOnUpdateThread(Runnable runnable) {
        synchronized (mRunnables) {
            mRunnables.add(runnable);
        }
    }

    /**
     * The event goes to the scene unchanged here, while AndEngine's engine takes a view touch and
     * converts it through the camera into scene coordinates.
     */
    public void onTouch(TouchEvent event) {
        if (mScene != null) {
            mScene.onSceneTouchEvent(event);
        }
    }

    private void scheduleFrame() {
        mHandler.removeCallbacks(mFrame);
        mHandler.postDelayed(mFrame, FRAME_MS);
    }

    private void onFrame() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - mLastFrameTime) / 1000f;
        mLastFrameTime = now;

        List<Runnable> runnables;
        synchronized (mRunnables) {
            runnables = new ArrayList<>(mRunnables);
            mRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.onUpdate(seconds);
        }
        if (mScene != null) {
            mScene.onUpdate(seconds);
        }
        if (mRunning) {
            scheduleFrame();
        }
    }
}
