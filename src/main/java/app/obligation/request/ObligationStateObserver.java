/*
 * Observer that restyles the fragment's no-appointment button when the selection state changes.
 * Without an attached activity, it instead reports a null-activity error through the search view
 * model with the exit-activity action.
 */
package app.obligation.request;

import androidx.lifecycle.Observer;

import app.obligation.DateAndPlaceViewModel;
import app.errordialog.ErrorDialogAction;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class ObligationStateObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public ObligationStateObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object value) {
        DateAndPlaceViewModel.SelectionState state = (DateAndPlaceViewModel.SelectionState) value;

        ObligationRequestFragment fragment = this.fragment;
        // A null state fails this Kotlin check before anything is updated.
        Intrinsics.checkNotNullExpressionValue(state, "it");

        if (fragment.getActivity() != null) {
            // Colour and icon of the no-appointment button follow the selection state
            switch (state.ordinal()) {
                // Ordinal 0 uses white, while ordinals 1 and 2 both use yale blue and differ only
                // in icon. Any ordinal above 2 leaves the button unchanged.
                case 0:
                    fragment.updateNoAppointmentButton(R.color.white, R.drawable.ic_obligation_state_no_appointment_button, state);
                    break;
                case 1:
                    fragment.updateNoAppointmentButton(R.color.yale_blue, R.drawable.ic_obligation_state_no_appointment_button_2, state);
                    break;
                case 2:
                    fragment.updateNoAppointmentButton(R.color.yale_blue, R.drawable.ic_obligation_state_no_appointment_button_3, state);
            }
        } else {
            fragment.searchViewModel.getValue().handleError(new NullPointerException("Activity is null"), ErrorDialogAction.EXIT_ACTIVITY);
        }

    }
}
