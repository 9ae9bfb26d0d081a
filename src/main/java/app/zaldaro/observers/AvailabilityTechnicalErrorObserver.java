/*
 * Builds and shows a fresh technical-error dialog for the availability-check screen on each
 * emission, ignoring the Void payload. The dialog has a close button wired to an ActionRouter, an
 * icon, a connection-error title and the technical-exception message.
 */
package app.zaldaro.observers;

import android.view.Window;

import androidx.lifecycle.Observer;

import appointments.visit.ActionRouter;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.zaldaro.view.ZaldaRoAvailabilityCheckActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class AvailabilityTechnicalErrorObserver implements Observer<Void> {

    public final ZaldaRoAvailabilityCheckActivity activity;

    public AvailabilityTechnicalErrorObserver(ZaldaRoAvailabilityCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void v) {
        ZaldaRoAvailabilityCheckActivity checkActivity = activity;
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.close);
        buttonBuilder.listener = new ActionRouter(activity, 10);
        DialogButton dialogButton = buttonBuilder.create();
        String string = activity.getString(R.string.obnetec_red_technical_exception);
        // The second argument is only the label in the exception thrown if getString returned
        // null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.macca\u2026_red_technical_exception)");
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(checkActivity);
        dialogBuilder.iconResId = R.drawable.icon_not_match;
        dialogBuilder.title = activity.getString(R.string.connecting_error);
        dialogBuilder.message = string;
        dialogBuilder.negativeButton = dialogButton;
        CustomDialog customDialog = new CustomDialog(dialogBuilder);

        // A transparent window background leaves only the dialog's own layout visible; getWindow
        // is null-checked before the call.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(
                    android.R.color.transparent);
        }
        // Nothing here dismisses an earlier dialog, so two emissions show two dialogs.
        customDialog.show();
    }
}
