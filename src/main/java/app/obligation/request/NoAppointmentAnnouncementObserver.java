/*
 * Observer that, on each emission, makes the fragment's root view announce the no-appointment
 * button's content description to accessibility services; the emitted value is ignored.
 */
package app.obligation.request;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NoAppointmentAnnouncementObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public NoAppointmentAnnouncementObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }


    public final void onChanged(Object value) {
        Void ignored = (Void) value;

        ObligationRequestFragment fragment = this.fragment;
        View view = fragment.getView();
        // With no fragment view, nothing is announced and the button field is not checked at all.
        if (view != null) {
            View button = fragment.buttonNoAppointment;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonNoAppointment");
                throw null;
            }

            view.announceForAccessibility(button.getContentDescription());
        }
    }
}
