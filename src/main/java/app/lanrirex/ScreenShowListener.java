/*
 * Logs a fixed BiLogger event when the dialog it is attached to appears. Index 0, index 1 and any
 * other index each log their own code, and three shared instances cover those cases.
 */
package app.lanrirex;

import android.content.DialogInterface;

import app.appointments.approval.AppointmentApprovalFragment;
import app.landevex.BiLogger;

import com.renletix.obnetec.ui.mymaccabi.view.MyObnetecActivity;

public final class ScreenShowListener implements DialogInterface.OnShowListener {
    public static final ScreenShowListener FIRST_INSTANCE = new ScreenShowListener(0);
    public static final ScreenShowListener SECOND_INSTANCE = new ScreenShowListener(1);
    public static final ScreenShowListener THIRD_INSTANCE = new ScreenShowListener(2);
    public final int index;

    public ScreenShowListener(int paramInt) {
        index = paramInt;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Only 0 and 1 are matched exactly, so THIRD_INSTANCE and any other index fall to the
        // default branch.
        switch (index) {
            case 0: {
                AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
                BiLogger.logEvent("4229:4230:4262:2041");
                return;
            }
            case 1: {
                int screenId = AppointmentApprovalFragment.ZERO;
                BiLogger.logEvent("1671:1788:3077:2041");
                return;
            }
            default: {
                int screenId = MyObnetecActivity.DEFAULT_VALUE;
                BiLogger.logEvent("2622:2623:4275:2041");
                return;
            }
        }
    }
}
