/*
 * Receives a boolean flag for the appointment files fragment and changes nothing on screen, only
 * checking the value and the fragment for null.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FlagObserver implements Observer<Boolean> {

    public final AppointmentFilesFragment fragment;

    public FlagObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        // A null value throws here, so the source must emit only true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // The value is only unboxed; no further action is taken on it.
        bool.booleanValue();
        Objects.requireNonNull(appointmentFilesFragment);
    }
}
