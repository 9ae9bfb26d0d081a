/*
 * Dialog key listener that swallows the menu and search keys and lets every other key through.
 */
package com.vc.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.vc.app.App;

public class LockDialogsHwButtonsListener implements DialogInterface.OnKeyListener {

	private static final String TAG = LockDialogsHwButtonsListener.class.getSimpleName();

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		boolean isConsumed = false;

		// Returning true marks the key handled, so the dialog takes no default action; other keys,
		// back included, return false. The event action is not checked, so press and release are
		// both consumed.
		if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH) {
			isConsumed = true;
		}

		if(App.getConfig().isDebug) Log.e(TAG, "Dialog key pressed = " + keyCode + " consumed = "+ isConsumed);

		return isConsumed;
	}

}
