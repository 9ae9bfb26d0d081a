/*
 * Shows the expected-medications dialog each time the flag turns true. Its message is formatted
 * with a fixed day count before the dialog is built. The button listener, show callback and
 * dismiss callback all use type 2. Showing the dialog reports that type's event. Dismissing it
 * writes false into showExpectedMedicationsDialog, and since 2 is neither 0 nor 1, the dismiss
 * listener's default branch does this. A false value does nothing. A true value with no host
 * activity reports a technical error.
 */
package app.obligations.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import com.renletix.obnetec.R;

public final class ExpectedMedicationsDialogObserver implements Observer<Boolean> {
    public final ObligationEditDateAndPlaceFragment fragment;

    public ExpectedMedicationsDialogObserver(ObligationEditDateAndPlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ObligationEditDateAndPlaceFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        ObligationEditDateAndPlaceFragment.Companion companion = ObligationEditDateAndPlaceFragment.Companion;
        // Null until the dialog is shown, so the check below catches only the missing-activity
        // case.
        Unit unit = null;
        if (bool.booleanValue()) {
            FragmentActivity hostActivity = fragment.getActivity();
            if (hostActivity != null) {
                DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.approval);
                // Button type 2 closes the change. It does not submit the provider change.
                buttonBuilder.listener = new ProviderDialogButtonListener(fragment, 2);
                DialogButton button = buttonBuilder.create();
                String string = fragment.getString(R.string.expected_response_in_x_days_medications);
                // getString does not return null for a valid resource id, so this check only
                // satisfies Kotlin's non-null contract.
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.expec\u2026se_in_x_days_medications)");
                // The resource's placeholder receives the literal "5", not a value from the view
                // model. Extra arguments would be ignored, and the default locale is used.
                String message = String.format(string, Arrays.copyOf(new Object[]{"5"}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(hostActivity);
                dialogBuilder.iconResId = R.drawable.ic_summary_options_number;
                dialogBuilder.title = fragment.getString(R.string.medicine_approval_request_text_5);
                dialogBuilder.message = message;
                dialogBuilder.negativeButton = button;
                CustomDialog dialog = new CustomDialog(dialogBuilder);
                dialog.setOnShowListener(new DialogShowListener(fragment, 2));
                dialog.setOnDismissListener(new DialogDismissListener(fragment, 2));
                // Outside taps are ignored, so the dialog stays until it is dismissed another way.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                fragment.getViewModel().showTechnicalError("activity = null");
            }
        }
    }
}
