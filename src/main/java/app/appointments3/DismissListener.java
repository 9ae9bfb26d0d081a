/*
 * Shared dialog dismiss handler: the int kind chooses how the Object target is cast and which
 * screen state is reset when a dialog closes. Most kinds set a visibility or dialog value to false
 * or null, one asks the login listener for an OTP login, and one clears navigation. The caller
 * must pair each kind with a target of the expected type, or the cast throws ClassCastException.
 */
package app.appointments3;

import android.content.DialogInterface;

import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.rensarel.router.text_input.view.RouterTextInputFragment;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import app.callbacks4.DermaWebViewViewModel;
import app.dialog2.DermaWebViewFragment;
import app.insurance2.InsuranceCoverageFragment;
import fingerprint.LoginFragment;
import app.lannerex.LanneRexAvailabilityFragment;
import app.obligation.ui2.ObligationRequestFragment;
import app.obligation.ui3.AppointmentEditViewModel;
import app.security.CardViewModel;

public final class DismissListener implements DialogInterface.OnDismissListener {
    // kind selects which owner's dismissal handling runs on target
    public final int kind;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((ObnetecAppointmentActivityMvvm) this.target).viewModel.waitingListState.setValue(Boolean.FALSE);
                return;
            case 1:
                ((InsuranceCoverageFragment) this.target).viewModel.guestVisible.setValue(Boolean.FALSE);
                return;
            case 2: {
                DermaWebViewFragment fragment = (DermaWebViewFragment) this.target;
                DermaWebViewViewModel viewModel = fragment.getMemberViewModel();
                // ignoreNextDismiss works as a one-shot skip: when set, this dismissal only clears
                // the flag and leaves dialogContent alone, and the following dismissal clears the
                // content.
                if (!viewModel.ignoreNextDismiss) {
                    viewModel.dialogContent.setValue(null);
                } else {
                    viewModel.ignoreNextDismiss = false;
                }
                return;
            }
            case 3:
                ((RouterTextInputFragment) this.target).getViewModel().clearNavigation();
                return;
            case 4: {
                CardViewModel viewModel = ((LoginActivity) this.target).viewModel;
                viewModel.errorModalVisible.setValue(Boolean.FALSE);
                viewModel.errorTracker.reset();
                return;
            }
            case 5: {
                LoginFragment fragment = (LoginFragment) this.target;
                LoginFragment.Callback listener = fragment.listener;
                // The listener may be null; the login state is reset with both flags false either
                // way.
                if (listener != null) {
                    listener.onOtpLoginRequested();
                }
                fragment.updateLoginState(false, false);
                return;
            }
            case 6:
                ((LanneRexAvailabilityFragment) this.target).getAvailabilityViewModel().isAvailable.setValue(Boolean.FALSE);
                return;
            case 7:
                ((ObligationRequestFragment) this.target).getViewModel().dialogVisible.setValue(Boolean.FALSE);
                return;
            // Any kind outside 0 to 7, such as 8 or -1, lands here and treats target as
            // ObligationRequestEditActivityV2; the status response is cleared before the dialog is
            // hidden.
            default: {
                AppointmentEditViewModel viewModel = ((ObligationRequestEditActivityV2) this.target).getViewModel();
                viewModel.statusResponse.setValue(null);
                viewModel.dialogVisible.setValue(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public DismissListener(Object target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }
}
