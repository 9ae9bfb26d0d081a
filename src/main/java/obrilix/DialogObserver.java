/*
 * Reacts to two ZenteRiaFragment LiveData streams chosen by type. Type 0 handles
 * confirmDialogLiveData by showing a dialog whose edit button returns to the first-name field. Any
 * other type handles dateErrorEvent by scrolling the form to the bottom.
 */
package obrilix;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.AlertDialogHelper;
import app.patientdetails.PatientDetailsViewModel;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogObserver implements Observer {
    public final int type;
    public final ZenteRiaFragment fragment;


    public DialogObserver(ZenteRiaFragment zenteRiaFragment, int type) {
        this.type = type;
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                final Boolean show = (Boolean) value;
                // Only true acts. The FALSE this observer posts below reaches it again and is
                // ignored.
                if (show) {
                    // The dialog needs an activity. Without one the dialog is skipped, but the
                    // flags below are still updated.
                    if (registrationFragment.getActivity() != null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(registrationFragment.getActivity());
                        builder.setTitle(R.string.melvi_rel_builderexit_dialog);
                        builder.iconResId = R.drawable.ic_summary_options_number;
                        builder.setMessage(R.string.empty_first_name_popup_subtitle);
                        DialogButton.Builder editButton = new DialogButton.Builder(R.string.empty_first_name_popup_edit_btn);
                        editButton.listener = new DialogButtonListener(registrationFragment, 0);
                        builder.positiveButton = new DialogButton(editButton);
                        DialogButton.Builder closeButton = new DialogButton.Builder(R.string.empty_first_name_popup_continue_btn);
                        // Continue only dismisses and leaves the form as it is.
                        closeButton.listener = dialog -> dialog.dismiss();
                        builder.negativeButton = new DialogButton(closeButton);
                        AlertDialogHelper.show(builder);
                    }
                    PatientDetailsViewModel patientDetailsViewModel = registrationFragment.viewModel;
                    patientDetailsViewModel.hasSavedProfile = true;
                    // Resetting to FALSE stops LiveData from replaying true to a later observer
                    // and opening the dialog again.
                    patientDetailsViewModel.confirmDialogLiveData.setValue(Boolean.FALSE);
                }
                return;
            }
            default: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                // Posted so the scroll runs after pending layout, letting fullScroll reach the
                // current bottom.
                registrationFragment.scrollView.post(() -> registrationFragment.scrollView.fullScroll(View.FOCUS_DOWN));
            }

        }

    }
}
