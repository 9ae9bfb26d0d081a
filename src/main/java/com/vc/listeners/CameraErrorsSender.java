/*
 * Turns the result of a camera check into one static report string that a later caller takes once
 * through pullLastErrors.
 */
package com.vc.listeners;

import android.util.Log;

import com.vc.app.App;
import com.vc.data.CameraError;
import com.vc.interfaces.observer.OnCameraErrorsCheckFinished;

import java.util.ArrayList;

public class CameraErrorsSender implements OnCameraErrorsCheckFinished {
	private static final String TAG = CameraErrorsSender.class.getSimpleName();
	/**
	 * Shared by all instances; holds the latest non-empty report until pulled, and null otherwise.
	 */
	private static String lastErrors = null;

	@Override
	public void onCameraErrorsCheckFinished(ArrayList<CameraError> errors) {
		// A null or empty list leaves the earlier report in place rather than clearing it.
		if (errors != null && errors.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (CameraError error : errors) {
				// Entries are joined with no separator, so errors whose toString gives "A" and "B"
				// produce "AB".
				sb.append(error.toString());
			}
			lastErrors = sb.toString();
			if (App.getConfig().isDebug) Log.e(TAG, " " + lastErrors);
		}
	}
	
	/**
	 * Returns the stored report and resets it to null, so a second call with no new report between
	 * returns null.
	 */
	public static String pullLastErrors() {
		String result = lastErrors;
		lastErrors = null;
		return result;
	}
}
