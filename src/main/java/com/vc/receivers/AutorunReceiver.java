/*
 * Starts KeepAliveService through the application context when the device reports a completed boot
 * or a quick-boot power-on, with debug logging around the work; other actions do nothing.
 */
package com.vc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vc.app.App;
import com.vc.service.KeepAliveService;

public class AutorunReceiver extends BroadcastReceiver {

	private static final String TAG = AutorunReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (App.getConfig().isDebug)
			Log.e(TAG, "start");

		String action = intent.getAction();

		// The action must be non-null, since equals is called on it directly.
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)
				|| action.equals("android.intent.action.QUICKBOOT_POWERON")) {

			App.getAppContext().startService(new Intent(App.getAppContext(), KeepAliveService.class));
		}

		if (App.getConfig().isDebug)
			Log.e(TAG, "end");
	}

}
