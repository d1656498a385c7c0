package com.bytedance.labcv.bytedcertsdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the accelerometer while the liveness screen runs, keeping the latest reading and the
 * device direction it implies (0, 90, 180 or 270 degrees).
 */
public final class Accelerometer implements SensorEventListener {
    private final SensorManager sensorManager;
    private boolean started;
    public volatile float x;
    public volatile float y;
    public volatile float z;
    public volatile int direction;

    public Accelerometer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        if (started || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        x = event.values[0];
        y = event.values[1];
        z = event.values[2];
        if (Math.abs(x) > Math.abs(y)) {
            direction = x > 0 ? 90 : 270;
        } else {
            direction = y > 0 ? 0 : 180;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
