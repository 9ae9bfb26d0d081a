/*
 * Shows the eligibility dialog when a non-null message arrives, and does nothing for null. The
 * activity's changeBrireRaEligibilityDialogProvider builds the dialog from the message, a
 * DismissHandler on the activity becomes its dismiss listener, and then the dialog is shown.
 */
package app.brirera;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import app.doctor3.ErrorDialogFactory;

import app.appointments.approval.DismissHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EligibilityDialogObserver implements Observer {
    public final BrireRaActivity activity;

    @Override
    public final void onChanged(Object o) {
        String message = (String) o;
        BrireRaActivity activity = this.activity;
        int i = BrireRaActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        if (message != null) {
            ErrorDialogFactory factory = activity.changeBrireRaEligibilityDialogProvider;
            // The provider must be set before the first non-null message, or this throws
            // UninitializedPropertyAccessException.
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changeBrireRaEligibilityDialogProvider");
                throw null;
            }
            Dialog dialog = factory.createErrorDialog(activity, message);
            dialog.setOnDismissListener(new DismissHandler(activity, 3));
            dialog.show();
        }
    }

    public EligibilityDialogObserver(BrireRaActivity activity) {
        this.activity = activity;
    }
}
