package appointment.details;

import androidx.lifecycle.Observer;

/**
 * Shows an error dialog from a pair, where x is the first id and y the second.
 */
public final class ShowDialogFromPairObserver implements Observer<rf0.i_2> {

    public final AppointmentDetailsFragment fragment;

    public ShowDialogFromPairObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(rf0.i_2 pair) {
        eg0.j_2.f(pair, "it");
        // A component that is not a Number throws ClassCastException.
        this.fragment.showErrorDialog(((Number) pair.x).intValue(), ((Number) pair.y).intValue());
    }
}
