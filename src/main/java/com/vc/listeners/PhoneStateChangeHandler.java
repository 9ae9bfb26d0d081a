/*
 * Tracks the telephony call state and ends the app's own call whenever the phone leaves idle.
 */
package com.vc.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.vc.app.App;

import java.util.concurrent.atomic.AtomicInteger;

public class PhoneStateChangeHandler extends PhoneStateListener {

	private static final boolean PRINT_LOG = false;

	/**
	 * Starts at CALL_STATE_IDLE; the AtomicInteger lets other threads read the value the listener
	 * callback writes.
	 */
	private final AtomicInteger mPhoneStateHolder = new AtomicInteger(TelephonyManager.CALL_STATE_IDLE);

	public int getState() {
		return mPhoneStateHolder.get();
	}

	public boolean isCallStateIdle() {
		return mPhoneStateHolder.get() == TelephonyManager.CALL_STATE_IDLE;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);

		mPhoneStateHolder.set(state);

		// Any non-idle state, ringing or off-hook, calls finishCall, so a ringing call that is
		// then answered calls it twice.
		if (state != TelephonyManager.CALL_STATE_IDLE) {
			App.getManagers().getAppLogic().getConferenceManager().finishCall();
		}

		if (App.getConfig().isDebug) {
			printState(state, incomingNumber);
		}
	}

	private void printState(int state, String incomingNumber) {}
}
