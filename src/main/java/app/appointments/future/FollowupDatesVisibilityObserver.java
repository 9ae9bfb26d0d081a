/*
 * Shows or hides the fragment's follow-up dates view according to each Boolean it receives. It
 * uses GONE, so the hidden view takes no layout space.
 */
package app.appointments.future;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FollowupDatesVisibilityObserver implements Observer {
    public final SubsidiaryFutureAppointmentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        // A null Boolean fails this check, so the source must emit only true or false. The view
        // field must also already be bound, or the late-init exception names followupDatesView.
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        if (visible) {
            View view = fragment.followupDatesView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("followupDatesView");
                throw null;
            }
            view.setVisibility(View.VISIBLE);
        } else {
            View view = fragment.followupDatesView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("followupDatesView");
                throw null;
            }
            view.setVisibility(View.GONE);
        }
    }

    public FollowupDatesVisibilityObserver(SubsidiaryFutureAppointmentsFragment fragment) {
        this.fragment = fragment;
    }
}
