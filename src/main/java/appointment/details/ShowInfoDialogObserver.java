/*
 * On each event opens the fragment's error dialog with show_info_error_dialog_2 first and
 * show_info_error_dialog second, the reverse of their suffix order.
 */
package appointment.details;

import androidx.lifecycle.Observer;
import com.renletix.obnetec.R;

public final class ShowInfoDialogObserver implements Observer<kotlin.Unit> {

    public final AppointmentDetailsFragment fragment;

    public ShowInfoDialogObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(kotlin.Unit unit) {
        this.fragment.showErrorDialog(R.string.show_info_error_dialog_2, R.string.show_info_error_dialog);
    }
}
