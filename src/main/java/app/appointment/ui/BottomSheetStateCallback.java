/*
 * Reacts to state changes of a bottom sheet on behalf of the fragment, acting only when the sheet
 * becomes hidden; slide progress is ignored.
 */
package app.appointment.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/*
    Callback for handling state changes in the bottom sheet view.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AppointmentFragment owner;

    public BottomSheetStateCallback(AppointmentFragment appointmentFragment) {
        this.owner = appointmentFragment;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View bottomSheetView, int newState) {
        // The alpha check skips the work if the overlay is already transparent. Otherwise the
        // overlay fades out over 300 ms and loses its touch listener, so it no longer reacts to
        // touches once the sheet is gone.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && this.owner.overlayView.getAlpha() != 0.0f) {
            this.owner.overlayView.animate().alpha(0.0f).setDuration(300L);
            this.owner.overlayView.setOnTouchListener(null);
        }
    }
}
