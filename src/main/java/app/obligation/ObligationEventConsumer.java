/*
 * Reacts to flow events for a DateAndPlaceViewModel, with the int index choosing the reaction:
 * index 0 emits the date-and-place cancel event when the received Screen is DATE_AND_PLACE, and
 * any other index marks the view model selected.
 */
package app.obligation;

import app.referral.ReferralEvent;

import app.referral.Screen;

import io.reactivex.functions.Consumer;
import streams.StateStream;

public final class ObligationEventConsumer implements Consumer {
    public final int index;
    public final DateAndPlaceViewModel viewModel;

    public ObligationEventConsumer(DateAndPlaceViewModel dateAndPlaceViewModel, int index) {
        this.index = index;
        this.viewModel = dateAndPlaceViewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (this.index) {
            default: {
                this.viewModel.setSelected(true);
                return;
            }
            case 0: 
        }
        // Under index 0 the object is cast to Screen, so any other type fails with
        // ClassCastException; other screens and null do nothing.
        if ((Screen)object == Screen.DATE_AND_PLACE) {
            StateStream<ReferralEvent> completionEvents = this.viewModel.melroTixController.completionEvents;
            // true unless both the date and the place text are missing
            boolean bl = true;
            if (this.viewModel.selectedDate == null) {
                CharSequence value = this.viewModel.placeText.getValue();
                if (value == null || value.length() == 0) {
                    bl = false;
                }
            }
            // isHandled is written on the shared enum constant before emit, so subscribers read it
            // there, and the value stays set for every later use of that constant.
            ReferralEvent.DATE_AND_PLACE_COLLECTION_CANCELED.isHandled = bl;
            completionEvents.emit(ReferralEvent.DATE_AND_PLACE_COLLECTION_CANCELED);
        }
    }
}
