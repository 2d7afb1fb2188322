// Stand-in for the AndEngine class of this name: the latest accelerometer reading.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
    private final float[] mValues = new float[3];

    public float getX() {
        return mValues[0];
    }

    public void setValues(float[] values) {
        System.arraycopy(values, 0, mValues, 0, Math.min(values.length, mValues.length));
    }
}
