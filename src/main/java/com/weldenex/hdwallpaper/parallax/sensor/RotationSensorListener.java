/*
 * Turns rotation-vector sensor events into angle changes measured from a reference orientation and
 * passes them to a RotationCallback. start() registers the listener, and stop() unregisters it and
 * clears the stored reference, so the first event after a restart becomes the new baseline.
 * onSensorChanged keeps the first matrix it sees as that baseline and reports each later event as
 * its angle difference from it, with the axes reordered for the callback.
 */
package com.weldenex.hdwallpaper.parallax.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

import java.util.Objects;

public class RotationSensorListener implements SensorEventListener {
    public static interface RotationCallback {
        // Angle change since the first event after start(), in radians, about the x, y and z axes.
        void onRotation(float xAngle, float yAngle, float zAngle);
    };

    public final RotationCallback callback;
    public final SensorManager sensorManager;
    public final Sensor sensor;

    /**
     * Baseline rotation matrix: null until the first event after start(), and null again after
     * stop().
     */
    public float[] rotationMatrix;
    /**
     * Keeps start() from registering twice and stop() from unregistering twice.
     */
    public boolean running = false;

    public RotationSensorListener(Context context, RotationCallback callback, int interval) {
        this.callback = callback;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        if(sensor == null) {
            Toast.makeText(context, "ASD", Toast.LENGTH_LONG).show();
        }
    }

    public void start() {
        if(running) {
            return;
        }

        // 16666 is the sampling period in microseconds, about 60 events per second.
        sensorManager.registerListener(this, sensor, 16666);
        running = true;
    }

    public void stop() {
        if(!running) {
            return;
        }

        sensorManager.unregisterListener(this);
        running = false;
        this.rotationMatrix = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] rawRotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rawRotationMatrix, event.values);

        // The first event only sets the baseline and produces no callback.
        if(rotationMatrix == null) {
            rotationMatrix = rawRotationMatrix;
            return;
        }

        float[] rotation = new float[3];
        // getAngleChange fills rotation with the change about the z, x and y axes, in that order,
        // from the baseline to the current matrix.
        SensorManager.getAngleChange(rotation, rawRotationMatrix, rotationMatrix);

        // Reorders to x, y, z for the callback: rotation[1] is about x, rotation[2] about y and
        // rotation[0] about z.
        callback.onRotation(rotation[1], rotation[2], rotation[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
