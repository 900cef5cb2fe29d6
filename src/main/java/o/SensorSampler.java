/*
 * Samples one hardware sensor, chosen by type, into JSON. start resets the buffers and submits
 * this task to a shared executor, whose run calls startListening to register on the given handler
 * and record the sensor's description and type code. onSensorChanged then appends throttled
 * samples until collect unregisters and returns the description with the samples attached. A
 * static counter shared by all instances limits how many samplers listen at once.
 */
package o;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Collects sensor data as JSONObject
final class SensorSampler extends SensorCollectorTask implements SensorEventListener {

    private static final long MIN_DELTA_TIME = 25;

    private static final int SAMPLING_RATE = 50000; // in microseconds, 1000000/50000 = 20Hz
    /**
     * At the requested 20 Hz, 150 samples fill in about 7.5 seconds, and later events are dropped
     * until collect.
     */
    private static final int BATCH_SIZE = 150;
    private static final int MAXIMUM_NUMBER_OF_SENSORS = 120;
    /**
     * Counts registered listeners across all instances; startListening skips registration once the
     * count reaches MAXIMUM_NUMBER_OF_SENSORS.
     */
    private static AtomicInteger activeSensorCount = new AtomicInteger(0);
    private Handler handler;
    private SensorManager sensorManager;
    private Sensor sensor;
    private long lastSampleTime = 0;
    private JSONArray samples;
    private JSONArray sensorOutput;
    private JSONObject sensorData;
    private int sensorType;

    SensorSampler(Context context, Handler handler, int type) {
        this.handler = handler;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorType = type;
        // getDefaultSensor returns null when the device lacks this sensor type; startListening
        // then registers nothing and collect returns an empty object.
        this.sensor = sensorManager.getDefaultSensor(type);
    }

    @Override
    public final void start() {
        sensorData = new JSONObject();
        samples = new JSONArray();
        sensorOutput = new JSONArray();
        ExecutorHolder.getInstance().executor.execute(this);
    }

    @Override
    public final void startListening() {
        try {
            if (this.sensor != null && activeSensorCount != null
                    && activeSensorCount.get() < MAXIMUM_NUMBER_OF_SENSORS) {
                this.sensorManager.registerListener(this, this.sensor, SAMPLING_RATE, handler);
                activeSensorCount.getAndIncrement();

                JSONObject sensorInfo = SensorJsonUtils.describeSensor(this.sensor);
                sensorData = SensorJsonUtils.merge(sensorData, sensorInfo);
                // Only accelerometer, gyroscope and magnetic field get a type code, and any other
                // type keeps the description alone.
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    sensorData.put(SensorConstants.Key.SENSOR_TYPE.toString(), SensorConstants.SensorTypeCode.AC.toString());
                }
                if (sensorType == Sensor.TYPE_GYROSCOPE) {
                    sensorData.put(SensorConstants.Key.SENSOR_TYPE.toString(), SensorConstants.SensorTypeCode.GY.toString());
                }
                if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
                    sensorData.put(SensorConstants.Key.SENSOR_TYPE.toString(), SensorConstants.SensorTypeCode.MG.toString());
                }
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }

    public final JSONObject collect() {
        if (this.sensor == null) {
            return new JSONObject();
        }
        this.sensorManager.unregisterListener(this, this.sensor);
        // The guard keeps the shared counter from going below zero when collect runs more than
        // once.
        if (activeSensorCount != null && activeSensorCount.get() > 0) {
            activeSensorCount.getAndDecrement();
        }

        finish();
        return sensorData;
    }

    private void finish() {
        try {
            // Each payload entry is [x, y, z, timeMillis], with the three readings stored as
            // strings.
            sensorData.put(SensorConstants.Key.SENSOR_PAYLOAD.toString(), samples);
            sensorOutput.put(sensorData);

        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastSampleTime;

        // lastSampleTime starts at 0, so the first event always passes. Example: with the last
        // kept sample at 1000 ms, an event at 1020 ms is skipped (20 is not above 25), while one
        // at 1030 ms is kept and becomes the new reference.
        if (elapsedTime > MIN_DELTA_TIME && samples.length() < BATCH_SIZE) {
            JSONArray sample = new JSONArray();

            sample.put(String.valueOf((double) event.values[0]));
            sample.put(String.valueOf((double) event.values[1]));
            sample.put(String.valueOf((double) event.values[2]));
            sample.put(currentTime);

            samples.put(sample);

            lastSampleTime = currentTime;
        }
    }

    @Override
    public final void run() {
        // Without a handler, the task returns without registering, so no samples are collected.
        if (this.handler == null) {
            return;
        }
        startListening();
    }
}
