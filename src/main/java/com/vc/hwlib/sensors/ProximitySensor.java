/*
 * Wraps the device's default proximity sensor and reduces each reading to a near/far flag for a
 * single callback. registerListener stores the callback and subscribes this object to sensor
 * updates at UI rate, and unregisterListener clears the callback and stops the updates. Each event
 * compares the reported distance with the sensor's maximum range.
 */
package com.vc.hwlib.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.convertvalues.DateTimeHelper;

public class ProximitySensor implements SensorEventListener {
    private final static String TAG = ProximitySensor.class.getSimpleName();

    private final SensorManager mSensorManager;
    private final Sensor mProximity;
    private OnSensorTriggeredListener mSensorListener;

    public ProximitySensor() {
        mSensorManager = (SensorManager) App.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        float maximumRange = mProximity.getMaximumRange();

        if (App.getConfig().isDebug) {
            Log.e(TAG,"distance = " + distance + "timestamp = " + DateTimeHelper.getTimeStringWithMilis(event.timestamp / 1000) + " getMaximumRange="+maximumRange);
        }
        if (mSensorListener != null) {
            // A reading below the maximum range counts as near: with a maximum of 5.0, a distance
            // of 0.0 reports true and a distance of 5.0 reports false.
            mSensorListener.onSensorTriggered(distance < maximumRange);
        }
    }
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void registerListener(OnSensorTriggeredListener l) {
        // Only one callback is held, so a second call replaces the earlier one.
        mSensorListener = l;
        mSensorManager.registerListener(this,mProximity,SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterListener() {
        // The callback is cleared before unregistering, so any event that is still delivered is
        // dropped by the null check in onSensorChanged.
        mSensorListener = null;
        mSensorManager.unregisterListener(this);
    }

    public interface OnSensorTriggeredListener {
        void onSensorTriggered(boolean isEnabled);
    }
}
