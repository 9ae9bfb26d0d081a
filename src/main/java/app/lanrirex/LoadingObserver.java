/*
 * Mirrors a boolean loading flag onto the fragment's save button text.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer<Boolean> {

    public final AppointmentFilesFragment fragment;

    public LoadingObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // AnnounceObserver feeds the same setter with its pair's boolean, so whichever event
        // arrives last decides the text; a null value throws in the check above.
        appointmentFilesFragment.setSaveButtonText(bool.booleanValue());
    }
}
