/*
 * Handles several view-model events of the appointment screen, with kind choosing one of five.
 * They finish the hosting activity with a result, post setup parameters, store a chosen
 * appointment, show or hide a loading animation, or push the resolved office code into
 * closeScreenEvent. The value is cast per kind, so each instance must be attached to LiveData of
 * the matching type.
 */
package app.appointment.ui;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import app.appointment6.Appointment;
import app.appointments3.AppointmentSetupViewModel;

/*
    Observer for several view model events of the appointment screen.
 */
public final class PelriTixObserver implements Observer<Object> {
    public final AppointmentFragment owner;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        // One class serves several observers and kind selects the event. Every value above 3
        // (an hour was picked) opens the approval step with the chapter code.
        switch (this.kind) {
            case 0: {
                // getActivity can be null once the fragment is detached, so the result and finish
                // only happen while it is attached. The result intent is built with 2.
                Activity activity = this.owner.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(2));
                    activity.finish();
                }
                return;
            }
            case 1: {
                // The incoming value is ignored, and every event posts parameters with both flags
                // false.
                this.owner.serviceProviderViewModelHolder.postAppointmentParams(false, false);
                return;
            }
            case 2: {
                // The value is stored as is, so a null clears the remembered slot.
                this.owner.serviceProviderViewModelHolder.slotInfo = (Appointment) obj;
                return;
            }
            case 3: {
                Boolean loading = (Boolean) obj;
                // Null counts as not loading. Each branch checks the current visibility, so a
                // repeated true does not restart the animation and a repeated false does not pause
                // it twice.
                if (loading != null && loading) {
                    if (this.owner.loadingView.getVisibility() == View.GONE) {
                        this.owner.loadingView.setVisibility(View.VISIBLE);
                        this.owner.loadingAnimation.playAnimation();
                    }
                } else if (this.owner.loadingView.getVisibility() == View.VISIBLE) {
                    this.owner.loadingView.setVisibility(View.GONE);
                    this.owner.loadingAnimation.pauseAnimation();
                }
                return;
            }
            default: {
                // Every kind above 3 ends here. It ignores the value and sets closeScreenEvent to
                // whatever resolveOfficeCode returns at that moment.
                AppointmentSetupViewModel setupViewModel = this.owner.serviceProviderViewModelHolder;
                setupViewModel.closeScreenEvent.setValue(setupViewModel.resolveOfficeCode());
            }
        }
    }

    public PelriTixObserver(AppointmentFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }
}
