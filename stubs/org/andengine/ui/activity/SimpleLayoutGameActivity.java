// Stand-in for the AndEngine class of this name: an activity with a layout that runs an engine and its scene.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleLayoutGameActivity extends Activity {
    protected Engine mEngine;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private SensorEventListener mAccelerationListener;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        setContentView(getLayoutID());
        ((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setEngine(mEngine);
        // Resources and then the scene are made right here in onCreate, where AndEngine makes them
        // only once its render surface has been created.
        onCreateResources();
        mEngine.setScene(onCreateScene());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the accelerometer listener is released here; the engine and its resources are not
        // torn down, unlike AndEngine's activity.
        disableAccelerationSensor();
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void runOnUpdateThread(Runnable runnable) {
        mEngine.runOnUpdateThread(runnable);
    }

    /** Hands each accelerometer reading to the listener; false when the device has no accelerometer. */
    public boolean enableAccelerationSensor(final IAccelerationListener listener) {
        disableAccelerationSensor();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        final AccelerationData data = new AccelerationData();
        mAccelerationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                data.setValues(event.values);
                listener.onAccelerationChanged(data);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                listener.onAccelerationAccuracyChanged(data);
            }
        };
        sensorManager.registerListener(mAccelerationListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        return true;
    }

    public void disableAccelerationSensor() {
        if (mAccelerationListener != null) {
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mAccelerationListener);
            mAccelerationListener = null;
        }
    }
}
