/*
 * Opens the fragment's error dialog with two ids taken from a Pair, its first part as the first
 * argument and its second as the second.
 */
package appointment.details;

import androidx.lifecycle.Observer;

public final class ShowDialogFromPairObserver implements Observer<kotlin.Pair> {

    public final AppointmentDetailsFragment fragment;

    public ShowDialogFromPairObserver(AppointmentDetailsFragment appointmentDetailsFragment) {
        this.fragment = appointmentDetailsFragment;
    }

    @Override
    public final void onChanged(kotlin.Pair pair) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pair, "it");
        // Both parts must be Numbers; intValue narrows them, so Pair(5L, 7L) calls
        // showErrorDialog(5, 7).
        this.fragment.showErrorDialog(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
    }
}
