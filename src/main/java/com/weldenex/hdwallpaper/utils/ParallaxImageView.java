/*
 * Image view that moves its own position as the device tilts, driven by the rotation-vector
 * sensor. Each event becomes a rotation matrix with the X and Y axes swapped, and then orientation
 * angles in degrees. Pitch and roll then offset the view from centerX and centerY by xScale and
 * yScale pixels per degree. Listening runs from construction until the view is detached from its
 * window.
 */
package com.weldenex.hdwallpaper.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ParallaxImageView extends AppCompatImageView implements SensorEventListener {
    /**
     * Rest position when both angles are zero. These stay 0 unless set from outside the class.
     */
    public int centerX, centerY;
    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Sixteen elements hold a 4x4 matrix, a size that getRotationMatrixFromVector,
     * remapCoordinateSystem and getOrientation all accept.
     */
    public float[] rotationMatrix = new float[16];
    public float[] angles = new float[3];
    public float yScale = 1f;
    public float xScale = 1f;

    public ParallaxImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Listening starts at construction at the fastest rate and is never unregistered in this
        // class before the view leaves its window.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if(sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
           try {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
            } catch (IllegalArgumentException e) {
                // Retry with only the first three components of the rotation vector
                if (sensorEvent.values.length > 3) {
                    float[] truncatedRotationVector = new float[3];
                    System.arraycopy(sensorEvent.values, 0, truncatedRotationVector, 0, 3);
                    // With three or fewer values the matrix keeps its contents from the previous
                    // event.
                    SensorManager.getRotationMatrixFromVector(rotationMatrix, truncatedRotationVector);
                }
            }

            // Swapping the X and Y axes changes which physical tilt appears as pitch and which as
            // roll. Input and output share one array.
            SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_X, rotationMatrix);
            SensorManager.getOrientation(rotationMatrix, angles);

            // getOrientation yields radians, and the scales are applied per degree.
            angles[0] = (float) Math.toDegrees(angles[0]);
            angles[1] = (float) Math.toDegrees(angles[1]);
            angles[2] = (float) Math.toDegrees(angles[2]);

            // Example: with centerX 100 and xScale 1, a pitch of 10 degrees gives x = 90 and a
            // pitch of -10 gives x = 110.
            int x = (int) (centerX - angles[1] * xScale);
            // Both branches add the absolute roll. With centerY 50 and yScale 2, a roll of 5 or of
            // -5 both give y = 60.
            int y = (int) (angles[2] > 0 ? centerY + angles[2] * yScale : centerY - angles[2] * yScale);

            setX(x);
            setY(y);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
