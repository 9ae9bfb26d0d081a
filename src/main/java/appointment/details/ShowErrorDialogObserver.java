/*
 * On each event opens the fragment's error dialog with show_error_error_dialog and
 * show_message_error_dialog_2; the second resource is the same one ShowMessageDialogObserver uses.
 */
package appointment.details;

import androidx.lifecycle.Observer;
import com.renletix.obnetec.R;

public final class ShowErrorDialogObserver implements Observer<kotlin.Unit> {

    public final AppointmentDetailsFragment fragment;

    public ShowErrorDialogObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        this.fragment.showErrorDialog(R.string.show_error_error_dialog, R.string.show_message_error_dialog_2);
    }
}
