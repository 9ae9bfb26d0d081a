/*
 * Reacts to two fragment callbacks. When the keyboard becomes visible while the search field has
 * focus, it posts a screen runnable with code 21 to the main looper. When a dialog button is
 * clicked, it logs a fixed event string through the fragment.
 */
package app.prescriptions.listeners;

import android.os.Handler;
import android.os.Looper;


import callbacks.ConfirmCallback;

import com.renletix.obnetec.ui.rensarel.prescriptions.PrescriptionsRequestFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.common.ScreenRunnable;

public final class PrescriptionsFocusListener
        implements ConfirmCallback, DialogButton.ButtonListener {

    public final PrescriptionsRequestFragment fragment;

    public PrescriptionsFocusListener(PrescriptionsRequestFragment f) {
        fragment = f;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean c) {
        if (c) {
            if (fragment.searchEditText.hasFocus()) {
                // Posting to the handler, rather than running inline, defers the work until the
                // current main-thread message has finished.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ScreenRunnable(fragment, 21));
            }
        }
    }

    @Override
    public void onDialogButtonClick(CustomDialog which) {
        fragment.logEvent("1972:1992:2389:2045:1611");
    }
}
