/*
 * Darkens the window while the proximity sensor reports a near object and restores it when the
 * object moves away. listenProximity(true) registers the listener; each event stores the flag in
 * mEnoughProximity, passes it to the JNI manager, and either schedules offScreenRunnable after a
 * delay or restores the screen at once. Screen changes use the WindowSource given to
 * setWindowSource and are skipped until one is set.
 */
package com.vc.hwlib.display;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.hwlib.sensors.ProximitySensor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper for proximity sensor: turns the window screen off while the sensor is covered.
 */
public class ProximityScreenLockHelper {
	public static interface WindowSource {
		Window getScreenWindow();
		View getViewForLock();
		View getViewForDisappeare();
	}
	
	private static final String TAG = ProximityScreenLockHelper.class.getSimpleName();
	
	private static final int PROXIMITY_SENSOR_DELAY = 1000;

	private final ProximitySensor mProximitySensor;

	private final AtomicBoolean mEnoughProximity = new AtomicBoolean();

	private final AtomicReference<WindowSource> mWindowSource = new AtomicReference<WindowSource>();
	
	public ProximityScreenLockHelper() {
		mProximitySensor = new ProximitySensor();
	}

	private final ProximitySensor.OnSensorTriggeredListener mOnSensorTriggeredListener = new ProximitySensor.OnSensorTriggeredListener() {

		@Override
		public void onSensorTriggered(boolean sensorConditionTriggered) {
			if (App.getConfig().isDebug) Log.e(TAG, "onSensorTriggered enough = " + sensorConditionTriggered);
			// Cancels any pending dim first, so it runs only if no new event arrives within
			// PROXIMITY_SENSOR_DELAY ms: covered at 0 ms and uncovered at 500 ms means the screen
			// never goes dark.
			App.getHandler().removeCallbacks(offScreenRunnable);
			mEnoughProximity.set(sensorConditionTriggered);
			App.getManagers().getAppLogic().getJniManager().SetProximity(sensorConditionTriggered);

			if (sensorConditionTriggered) {
				// With a headset present the flag and JNI state still say near, so
				// isNeedScreenLock returns true, but audio and video are not told and the screen
				// stays lit.
				if (!App.getManagers().getHardware().getAudio().isAudioHeadSetPresents()) { //disable screen off if headset is connected
					App.getHandler().postDelayed(offScreenRunnable, PROXIMITY_SENSOR_DELAY);
				}
			} else {
				hardwareSensorChanges(sensorConditionTriggered);

				offScreen(false);
			}
		}
	};

	private final Runnable offScreenRunnable = new Runnable() {

		@Override
		public void run() {
			// Reads the flag at run time rather than when posted, then tells audio and video
			// before dimming.
			boolean faceEnough = mEnoughProximity.get();

			if (App.getConfig().isDebug) Log.e(TAG, "offScreenRunnable faceEnough = " + faceEnough);

			hardwareSensorChanges(faceEnough);

			if (faceEnough) {
				offScreen(true);
			}
		}
	};
	
	/**
	 * Show or hide view
	 */
	private void changeViewVisibility(View disappears, boolean show) {
		if (show) {
			disappears.setVisibility(View.VISIBLE);
		} else {
			disappears.setVisibility(View.GONE);
		}
	}

	private void hardwareSensorChanges(boolean sensorConditionTriggered) {
		App.getManagers().getHardware().getAudio().setFaceProximity(sensorConditionTriggered);
		App.getManagers().getHardware().getVideo().setFaceProximity(sensorConditionTriggered);
	}
	
	public void listenProximity(boolean yes) {
		if (yes) {
			mProximitySensor.registerListener(mOnSensorTriggeredListener);
		} else {
			// Cancels a pending dim and turns the screen back on; mEnoughProximity keeps its last
			// value.
			mProximitySensor.unregisterListener();
			App.getHandler().removeCallbacks(offScreenRunnable);

			offScreen(false);
		}		
	}

	/**
	 * screen should be off.
	 * */
	public boolean isNeedScreenLock() {
		return mEnoughProximity.get();
	}
	
	/**
	 * Manage off window screen, if off=false - on screen
	 */
	private void offScreen(boolean off) {
		WindowSource windowSource = mWindowSource.get();
		if (windowSource != null) {
			Window window = windowSource.getScreenWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			View viewForLock = windowSource.getViewForLock();
			View disappeare = windowSource.getViewForDisappeare();
			if (App.getConfig().isDebug) Log.e(TAG, "offScreen off = " + off + " screenBrightness="+params.screenBrightness+" decorView " + viewForLock);
			if (off) {
				// BRIGHTNESS_OVERRIDE_OFF darkens the window and viewForLock is disabled while
				// dark; BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user setting.
				params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF;
				viewForLock.setEnabled(false);
			} else {
				params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
				viewForLock.setEnabled(true);
			}
			// The disappearing view is shown while the screen is off and set to GONE when it comes
			// back on.
			changeViewVisibility(disappeare, off);
			// The edited params take effect only once passed back through setAttributes.
			window.setAttributes(params);
		}
	}
	
	public void setWindowSource(WindowSource windowSource) {
		mWindowSource.set(windowSource);
	}
}
