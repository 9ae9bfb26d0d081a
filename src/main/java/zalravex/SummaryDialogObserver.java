/*
 * Observes a value for the summary fragment and reacts according to actionId. With 0 it ignores
 * the value and shows an error dialog saying the request could not be sent, with one button that
 * logs and dismisses. With any other id it treats the value as prescription lists, stores them on
 * the parent view model and opens the prescription editor.
 */
package zalravex;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

import app.appointments3.ShowDialogListener;

import app.requests.PrescriptionLists;

public final class SummaryDialogObserver implements Observer {
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryDialogObserver(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (this.actionId != 0) {
            RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
            PrescriptionLists prescriptionLists = (PrescriptionLists) obj;
            int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
            Objects.requireNonNull(requestFromDoctorSummaryFragment);
            // A null value is ignored, leaving any earlier lists in place.
            if (prescriptionLists != null) {
                // The lists are stored before the editor opens, so SummaryOptionsListener later
                // finds them and opens the editor without fetching again.
                requestFromDoctorSummaryFragment.parentViewModel.prescriptionLists = prescriptionLists;
                requestFromDoctorSummaryFragment.openPrescriptionEditor(null);
            }
        } else {
            RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
            Void event = (Void) obj;
            int noType = RequestFromDoctorSummaryFragment.NO_TYPE;
            Objects.requireNonNull(requestFromDoctorSummaryFragment);
            // The dialog has only a negative button; SummaryDialogActionListener logs and
            // dismisses it.
            DialogButton.Builder builder = new DialogButton.Builder(R.string.summary_dialog_button);
            builder.listener = new SummaryDialogActionListener(requestFromDoctorSummaryFragment);
            DialogButton dialogButton = new DialogButton(builder);
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(requestFromDoctorSummaryFragment.requireActivity());
            dialogBuilder.iconResId = R.drawable.ic_summary;
            dialogBuilder.setTitle(R.string.summary_text);
            dialogBuilder.setMessage(R.string.apologize_due_to_error_request_sending_has_failed);
            dialogBuilder.negativeButton = dialogButton;
            Dialog dialog = new CustomDialog(dialogBuilder);
            // The show listener is attached before show() so it runs when the dialog appears.
            dialog.setOnShowListener(new ShowDialogListener(requestFromDoctorSummaryFragment, 2));
            dialog.show();
        }
    }
}
