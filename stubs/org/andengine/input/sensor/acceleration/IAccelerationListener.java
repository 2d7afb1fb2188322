// Stand-in for the AndEngine interface of this name: hears the accelerometer's readings.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
    void onAccelerationAccuracyChanged(AccelerationData data);

    void onAccelerationChanged(AccelerationData data);
}
