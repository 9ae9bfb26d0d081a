/*
 * Logs a display event when a pharmacy dialog appears. On show it picks an impression code for the
 * three known enum names, but only in the solvirio flow, and passes that code to
 * PharmController.logEvent with the request code and id. The click listeners log their accept and
 * decline codes separately through getLogCode.
 */
package app.pharmacy;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class PharmShowListener implements DialogInterface.OnShowListener {
    public final PharmController owner;
    public final String pharmLogEnumName;
    public final boolean solvirio;
    public final int requestCode;
    public final String idNumber;

    public PharmShowListener(PharmController owner, String pharmLogEnumName, boolean solvirio, int requestCode, String idNumber) {
        this.owner = owner;
        this.pharmLogEnumName = pharmLogEnumName;
        this.solvirio = solvirio;
        this.requestCode = requestCode;
        this.idNumber = idNumber;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PharmController controller = this.owner;
        String pharmLogEnumName = this.pharmLogEnumName;
        boolean solvirio = this.solvirio;
        int requestCode = this.requestCode;
        String idNumber = this.idNumber;
        // A null controller, name or id throws here, before the code is chosen.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(pharmLogEnumName, "$pharmLogEnumName");
        Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
        // Only the solvirio case yields a code here, the reverse of getLogCode. Any other case
        // stays empty, and logEvent then logs nothing.
        String logCode = "";
        if (solvirio) {
            // Example: with solvirio true, "MEDICATION_TASKS_SOLVIRIO" selects the third string,
            // while an unmatched name leaves the code empty.
            if (Intrinsics.areEqual(pharmLogEnumName, "FAB_SOLVIRIO")) {
                logCode = "2588:2618:3060:2041";
            } else if (Intrinsics.areEqual(pharmLogEnumName, "MEDICATION_PRESCRIPTION_SOLVIRIO")) {
                logCode = "2644:2645:3060:2041";
            } else if (Intrinsics.areEqual(pharmLogEnumName, "MEDICATION_TASKS_SOLVIRIO")) {
                logCode = "2644:2665:3060:2041";
            }
        }
        // logEvent is always called, so its empty-code check is what suppresses logging.
        controller.logEvent(logCode, requestCode, idNumber);
    }
}
