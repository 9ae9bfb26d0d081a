/*
 * On each event, posts a ScrollRunnable for the fragment onto its scrollView with a 500 ms delay.
 */
package app.lanrirex;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollObserver
        implements Observer {
    public final AppointmentFilesFragment fragment;

    public ScrollObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
        fragment = paramAppointmentFilesFragment;
    }

    @Override
    public final void onChanged(Object paramT) {
        paramT = (Void) paramT;
        AppointmentFilesFragment localFragment = fragment;
        View localView = localFragment.scrollView;
        if (localView != null) {
            // Each event posts a new runnable, so events close together queue several runs.
            // scrollView must be assigned first, or the call throws.
            localView.postDelayed(new ScrollRunnable(localFragment, 2), 500L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scrollView");
        throw null;
    }
}
