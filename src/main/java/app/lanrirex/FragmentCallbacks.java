/*
 * Serves two callbacks for the appointment files fragment. When the keyboard appears over a
 * focused text field it schedules a scroll chain, and when a dialog button is clicked it logs an
 * event with the member's ids and closes the dialog.
 */
package app.lanrirex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import app.landevex.BiLogger;
import callbacks.ConfirmCallback;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbacks implements ConfirmCallback, DialogButton.ButtonListener {

    public final AppointmentFilesFragment owner;

    public FragmentCallbacks(AppointmentFilesFragment appointmentFilesFragment) {
        this.owner = appointmentFilesFragment;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean z) {
        AppointmentFilesFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the keyboard-shown case, with z true, goes on; hiding the keyboard does nothing.
        if (fragment.requireActivity() != null && z) {
            Activity activity = fragment.requireActivity();
            if ((activity != null ? activity.getCurrentFocus() : null) instanceof EditText) {
                // After 500 ms on the main looper, ScrollTask variant 3 posts ActionRunnable
                // variant 1 on the scroll view.
                new Handler(Looper.getMainLooper()).postDelayed(new ScrollTask(fragment, 3), 500L);
            }
        }
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        AppointmentFilesFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(customDialog, "dialog1");
        BiLogger.logEventWithIds("4229:4230:4262:2770:1611", String.valueOf(fragment.getMainViewModel().memberIdCode), fragment.getMainViewModel().getMemberId());
        customDialog.dismiss();
    }
}
