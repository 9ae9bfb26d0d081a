package appointment.details;

import androidx.lifecycle.Observer;

/**
 * Shows the fragment's error dialog with a fixed pair. Its second id matches
 * ShowMessageDialogObserver's.
 */
public final class ShowErrorDialogObserver implements Observer<rf0.o_2> {

    public final AppointmentDetailsFragment fragment;

    public ShowErrorDialogObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(rf0.o_2 unit) {
        this.fragment.showErrorDialog(2132019780, 2132019779);
    }
}
