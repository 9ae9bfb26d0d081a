/*
 * Detects shaking from accelerometer readings by comparing the squared magnitude of each
 * acceleration sample with a squared threshold. Timestamps from the uptime clock turn the stream
 * of above- and below-threshold samples into started, ongoing and stopped shake events.
 * onSensorChanged routes each sample to isShaking or isNotShaking, and those two methods share the
 * last-shake and start-shake timestamps as their state.
 */
package com.vc.hwlib.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class Shaker implements SensorEventListener {
    
    public interface OnShakeListener {
        /** Called when shaking has started */
        public abstract void shakingStarted();
        /** Called whenever we are shaking */
        public abstract void shaking();
        /** Called when shaking has stopped */
        public abstract void shakingStopped();
    }
    
    public static final double DEFAULT_SHAKE_THRESHOLD = 1.5d;
    public static final int DEFAULT_SHAKE_TIMEOUT = 500;
    public static final int DEFAULT_SHAKE_GAP = 1000;
    
    private SensorManager mSensorManager = null;    
    /**
     * Zero means no shake is in progress; isShaking sets it and isNotShaking resets it.
     */
    private long mLastShakeTimestamp = 0;
    /**
     * Zero means that no shake has started, or that the shaking event has already fired for the
     * current shake.
     */
    private long mStartShakeTimestamp = 0;
    private double mThreshold = 1.0;
    /**
     * Milliseconds of below-threshold readings needed before shakingStopped fires.
     */
    private long mGap = 0;
    /**
     * Milliseconds a shake must last before shaking fires.
     */
    private long mShakeTimeout = DEFAULT_SHAKE_TIMEOUT;
    private OnShakeListener mOnShakeListener = null;
    
    public Shaker(Context context, double shakeThreshold, long gap, long timeout) {
        // The threshold is given in multiples of Earth gravity and is squared and scaled by g
        // squared, so it can be compared directly with the sum of squared components without a
        // square root. The default 1.5 gives about 2.25 × 96.17 ≈ 216.4.
        mThreshold = shakeThreshold * shakeThreshold;
        mThreshold = mThreshold * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH;
        mGap = gap;
        mShakeTimeout = timeout;
        mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    }
    
    public Shaker(Context context) {
        this( context, DEFAULT_SHAKE_THRESHOLD, DEFAULT_SHAKE_GAP, DEFAULT_SHAKE_TIMEOUT);
    }
    
	public void register(OnShakeListener listener) {
    }
    
    public void unregister() {
    }

    /** Tells what to do when we are shaking */
    private void isShaking() {
        long now = SystemClock.uptimeMillis();
        
        if (mLastShakeTimestamp == 0) {
            // First shake
            mLastShakeTimestamp = now;
            mStartShakeTimestamp = now; // Start a shake
            if (mOnShakeListener != null) 
                mOnShakeListener.shakingStarted();
        }
        else {
            mLastShakeTimestamp = now;
            
            // With the default timeout of 500, a shake that starts at t=1000 fires shaking on the
            // first strong reading after t=1500. Resetting the start to 0 then keeps shaking from
            // firing again until a new shake starts.
            if (mStartShakeTimestamp > 0 && now - mStartShakeTimestamp > mShakeTimeout) {                
                if (mOnShakeListener != null) 
                    mOnShakeListener.shaking();
                
                mStartShakeTimestamp = 0; // Reset the start of a shake
            }
        }
    }
    
    /** Tells what to do when we are not shaking */
    private void isNotShaking() {
        long now = SystemClock.uptimeMillis();
        
        // If not shaking for a while then raise the stopped shaking event
        if (mLastShakeTimestamp > 0 && now - mLastShakeTimestamp > mGap) {
            mLastShakeTimestamp = 0;
            
            if(mOnShakeListener != null) 
                mOnShakeListener.shakingStopped();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // We aren't concerned about the other sensors
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;
        
        // Squared magnitude of the x, y and z components. A device at rest reads about g², or
        // 96.2, which is below the default threshold.
        double force = event.values[0] * event.values[0];
        force += event.values[1] * event.values[1];
        force += event.values[2] * event.values[2];
        
        if (mThreshold < force) 
            isShaking();
        else 
            isNotShaking();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
