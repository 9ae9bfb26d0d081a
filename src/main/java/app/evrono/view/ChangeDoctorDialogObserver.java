/*
 * Shows an error dialog for each non-null String message the observed data emits. The fragment's
 * ErrorDialogFactory builds the dialog in the fragment's context, a DismissHandler bound to the
 * fragment is attached, and the dialog is shown; null messages are ignored.
 */
package app.evrono.view;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.appointments.approval.DismissHandler;

import app.doctor3.ErrorDialogFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeDoctorDialogObserver implements Observer {
    public final EvroNoFragment fragment;

    @Override
    public final void onChanged(Object it) {
        String message = (String) it;
        if (message != null) {
            ErrorDialogFactory provider = fragment.errorDialogFactory;
            // A null factory field throws Kotlin's uninitialized-property exception naming
            // changeDoctorEligibilityDialogProvider, so the following throw is never reached.
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changeDoctorEligibilityDialogProvider");
                throw null;
            }
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Dialog dialog = provider.createErrorDialog(context, message);
            dialog.setOnDismissListener(new DismissHandler(fragment, 1));
            dialog.show();
        }
    }

    public ChangeDoctorDialogObserver(EvroNoFragment fragment) {
        this.fragment = fragment;
    }
}
