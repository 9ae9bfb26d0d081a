/*
 * Dialog show listener that, once the dialog appears, sends one BiLogger event with a fixed key,
 * the stored count as a decimal string and the stored message.
 */
package app.appointments.ui;

import android.content.DialogInterface;
import app.landevex.BiLogger;

public final class AppointmentDebugLogShowListener implements DialogInterface.OnShowListener {
    public final int count;
    public final String message;

    public AppointmentDebugLogShowListener(int count, String message) {
        this.count = count;
        this.message = message;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int count = this.count;
        String message = this.message;
        BiLogger.logEventWithIds("1671:1723:4263:2041", String.valueOf(count), message);
    }
}
