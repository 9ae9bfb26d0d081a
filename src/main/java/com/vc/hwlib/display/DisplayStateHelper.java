/*
 * Reports whether the screen is off or locked, reading PowerManager and KeyguardManager from the
 * application context on each call; a missing service throws IllegalStateException.
 */
package com.vc.hwlib.display;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.vc.app.App;

public class DisplayStateHelper {
	private final static boolean PRINT_LOG = false;

	/**
	 * Screen is off or locked by keyguard.
	 */
	public boolean isScreenLocked() {
		boolean result = false;

		PowerManager pm = getPowerManager();
		// The keyguard is consulted only while the screen is on; a screen that is off always
		// counts as locked.
		if (pm.isScreenOn()) {
			result = getKeyguardManager().inKeyguardRestrictedInputMode();
		} else { // screen off
			result = true;
		}

		return result;
	}

	private PowerManager getPowerManager(){
		PowerManager pm = (PowerManager) App.getAppContext().getSystemService(Context.POWER_SERVICE);
		if (pm == null) {
			throw new IllegalStateException("Filed get system service");
		}
		return pm;
	}

	private KeyguardManager getKeyguardManager(){
		KeyguardManager km = (KeyguardManager) App.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
		if (km == null) {
			throw new IllegalStateException("Filed get system service");
		}
		return km;
	}
}
