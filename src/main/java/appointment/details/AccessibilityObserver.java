/*
 * Marks the fragment's root view as important for accessibility each time the observed Boolean
 * changes, whatever its value.
 */
package appointment.details;

import android.view.View;

import androidx.lifecycle.Observer;

public final class AccessibilityObserver implements Observer<Boolean> {

    public final AppointmentDetailsFragment fragment;

    public AccessibilityObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        View view = this.fragment.getView();
        // getView() is null before the view exists or after it is destroyed, so the change is
        // skipped then.
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
