/*
 * Plays short vibration patterns for app events through the system vibrator, using one shared
 * instance reached through getInstance. Each vibrate call first cancels any running vibration, and
 * stopVibrate only cancels.
 */
package com.vc.hwlib;

import android.content.Context;
import android.os.Vibrator;

import com.vc.app.App;
import com.vc.interfaces.IVibrationManager;

public class VibrationManager implements IVibrationManager {
	private static final long[] RING_VIBRATE_PATTERN = {0,1300,600,1300};
	private static final long[] EXPERT_MODE_ON_VIBRATE_PATTERN = {0,150,50,150};
	private static final long[] WRONG_ANGEL_VIBRATE_PATTERN = {0,50,1000,50};
	
	private static class SingletonHolder
	{
		public static final VibrationManager HOLDER_INSTANCE = new VibrationManager();
	}
	
	public static VibrationManager getInstance() {
		return SingletonHolder.HOLDER_INSTANCE; 
	}
	
	@Override
	public void vibrate(VibrationType vibrationType) {
		Vibrator vibrator = getVibrator();
		if (vibrator == null) 
			return;
		
		vibrator.cancel();
		switch (vibrationType) {
		case RING:
			// Repeat index 2 means the pattern plays once and then loops from index 2, so it
			// alternates 600 ms off and 1300 ms on until cancel is called.
			vibrator.vibrate(RING_VIBRATE_PATTERN, 2);
		break;
		case CENTRATE_MODE:
			vibrator.vibrate(150);
		break;
		case EXPERT_MODE_ON:
			// Repeat index -1 plays the pattern once: two 150 ms pulses with a 50 ms gap.
			vibrator.vibrate(EXPERT_MODE_ON_VIBRATE_PATTERN, -1);
		break;
		case EXPERT_MODE_OFF:
			vibrator.vibrate(400);
		break;
		case WRONG_ANGEL:
			// This also loops from index 2, so it alternates 1000 ms off and 50 ms on until
			// cancelled.
			vibrator.vibrate(WRONG_ANGEL_VIBRATE_PATTERN, 2);
		break;
		}
	}
	
	@Override
	public void stopVibrate() {
		Vibrator vibrator = getVibrator();
		// getSystemService may give no vibrator, so both callers check for null before using it.
		if (vibrator != null)
			vibrator.cancel();
	}
	
	private Vibrator getVibrator() {
		return (Vibrator) App.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
	}
}
