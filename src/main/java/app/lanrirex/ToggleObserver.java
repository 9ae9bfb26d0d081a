/*
 * Ends the fragment with a boolean result whenever the observed flag changes.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleObserver implements Observer<Boolean> {

    public final AppointmentFilesFragment fragment;

    public ToggleObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Each emission, true or false, finishes the fragment; a null value throws in the check
        // above instead.
        appointmentFilesFragment.finishWithResult(bool.booleanValue());
    }
}
