/*
 * Reacts to two view model streams of InsuranceCoverageFragment, with kind choosing the behavior.
 * Kind 0 follows loginVisible and shows or dismisses the fragment's multiDialog. Any other kind
 * follows navigateEvent: it copies the choices in the two coverage lists into the shared
 * ZenteRiaViewModel, then fires that model's submitEvent. The fragment wires kind 0 and kind 1 in
 * onActivityCreated. The dialog is kept in the fragment's multiDialog field, so later updates
 * reuse it.
 */
package app.insurance2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.appointments.approval.DismissHandler;
import app.callback2.CallbackRouter;
import app.norvifen.ZenteRiaViewModel;
import app.registration.ZenteRiaDetails;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import form.FormState;

import com.renletix.obnetec.R;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ButtonStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 is the dialog branch, and every other value is the submit
     * branch.
     */
    public final int kind;
    public final InsuranceCoverageFragment target;

    @Override
    public final void onChanged(Object obj) {
        // Starts as 1 and is reused in the submit branch as a flag meaning the secondary list has
        // at least one item.
        int i = 1;
        switch (this.kind) {
            case 0:
                InsuranceCoverageFragment insuranceCoverageFragment = this.target;
                Boolean bool = (Boolean) obj;
                int i2 = InsuranceCoverageFragment.REQUEST_CODE;
                Objects.requireNonNull(insuranceCoverageFragment);
                // A null value does nothing; true shows the dialog and false dismisses it.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    // A null activity means the fragment is detached, so no dialog can be built or
                    // shown.
                    if (insuranceCoverageFragment.getActivity() == null) {
                        return;
                    }
                    if (!booleanValue) {
                        Dialog dialog = insuranceCoverageFragment.multiDialog;
                        if (dialog != null && dialog.isShowing()) {
                            insuranceCoverageFragment.multiDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    Dialog multiDialog = insuranceCoverageFragment.multiDialog;
                    // The dialog is built once and kept in the fragment. Later true values only
                    // reshow it, and a dialog that is already showing is left alone.
                    if (multiDialog == null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(insuranceCoverageFragment.getActivity());
                        builder.setTitle(R.string.app_globals_link);
                        builder.iconResId = R.drawable.ic_error_icon;
                        builder.setMessage(R.string.shaban_attention_text);
                        DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.photo_avatar_primary_approval_text);
                        positiveBuilder.listener = new CallbackRouter(insuranceCoverageFragment, 25);
                        builder.positiveButton = new DialogButton(positiveBuilder);
                        // Only the positive button gets a listener here; the negative button is
                        // built without one.
                        DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.save_button_text);
                        builder.negativeButton = new DialogButton(negativeBuilder);
                        insuranceCoverageFragment.multiDialog = new CustomDialog(builder);
                        // The dismiss listener is attached before show, so it is in place for the
                        // first dismissal.
                        insuranceCoverageFragment.multiDialog.setOnDismissListener(new DismissHandler(insuranceCoverageFragment, 4));
                        insuranceCoverageFragment.multiDialog.show();
                        return;
                    } else if (!multiDialog.isShowing()) {
                        insuranceCoverageFragment.multiDialog.show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                InsuranceCoverageFragment insuranceCoverageFragment2 = this.target;
                Void ignored = (Void) obj;
                // The primary list must be set before navigateEvent fires, because its size is
                // read without a check.
                List<FormState> value = insuranceCoverageFragment2.viewModel.primaryState.items.getValue();
                boolean z = false;
                String str = "00";
                Date date = null;
                // Scans every primary item. A visible first item sets the code to "07" and a
                // visible second item sets it to "02"; the later item wins, so with both visible
                // the result is "02", and with neither it stays "00". A visible item whose index
                // is 2 also takes the server time as the start date.
                for (int i4 = 0; i4 < value.size(); i4++) {
                    FormState formState = value.get(i4);
                    if (formState.isVisible) {
                        if (i4 == 0) {
                            str = "07";
                        } else if (i4 == 1) {
                            str = "02";
                        }
                        if (formState.index == 2) {
                            date = insuranceCoverageFragment2.analytics.getServerTime();
                        }
                    }
                }
                List<FormState> value2 = insuranceCoverageFragment2.viewModel.secondaryState.items.getValue();
                // The secondary choice is the visibility of the first secondary item, or false
                // when that list is null or empty.
                if (value2 == null || value2.isEmpty()) {
                    i = 0;
                }
                if (i != 0) {
                    z = value2.get(0).isVisible;
                }
                ZenteRiaViewModel zenteRiaViewModel = insuranceCoverageFragment2.insuranceRepository;
                zenteRiaViewModel.formData.setKerenObnetecSelected(z);
                zenteRiaViewModel.formData.setShabanSelectedId(str);
                // A start date is set only when a primary item was chosen. It falls back to the
                // stored birth date when no visible item had index 2.
                if (!str.equals("00")) {
                    if (date == null) {
                        ZenteRiaDetails zenteRiaDetails = zenteRiaViewModel.formData;
                        zenteRiaDetails.setShabanStartDate(zenteRiaDetails.getBirthDate());
                    } else {
                        zenteRiaViewModel.formData.setShabanStartDate(date);
                    }
                }
                // Setting null fires submitEvent after formData is filled, so observers of it see
                // the final values.
                zenteRiaViewModel.submitEvent.setValue(null);
                return;
        }
    }

    public ButtonStateObserver(InsuranceCoverageFragment insuranceCoverageFragment, int kind) {
        this.kind = kind;
        this.target = insuranceCoverageFragment;
    }
}
