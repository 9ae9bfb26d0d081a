package app.obligation.request;

import androidx.lifecycle.Observer;

import app.obligation.DateAndPlaceViewModel;
import app.errordialog.ErrorDialogAction;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Restyles the no-appointment button for each selection state.
 */
public final class ObligationStateObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public ObligationStateObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object value) {
        DateAndPlaceViewModel.SelectionState state = (DateAndPlaceViewModel.SelectionState) value;

        ObligationRequestFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(state, "it");

        // Without a host activity the button is not updated. The missing activity is instead
        // reported as an error that exits the activity.
        if (fragment.getActivity() != null) {
            // Colour and icon of the no-appointment button follow the selection state
            switch (state.ordinal()) {
                case 0:
                    fragment.updateNoAppointmentButton(2131100367, 2131230950, state);
                    break;
                case 1:
                    fragment.updateNoAppointmentButton(2131100370, 2131231602, state);
                    break;
                case 2:
                    fragment.updateNoAppointmentButton(2131100370, 2131231608, state);
            }
        } else {
            ((ObligationDateAndPlaceViewModel) fragment.searchViewModel.getValue()).handleError((Throwable) (new NullPointerException("Activity is null")), ErrorDialogAction.EXIT_ACTIVITY);
        }

    }
}
