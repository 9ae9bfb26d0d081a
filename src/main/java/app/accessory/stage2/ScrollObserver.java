/*
 * Reacts to a Void event by posting a ScreenRunnable of kind 27 for the fragment on its scroll
 * view, to run 500 ms later.
 */
package app.accessory.stage2;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollObserver implements Observer<Void> {
    public final ValtaTroStage2Fragment fragment;

    public ScrollObserver(ValtaTroStage2Fragment valtaTroStage2Fragment) {
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onChanged(Void it) {
        View scrollView = this.fragment.scrollView;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        // Each event posts its own runnable, so several events within half a second queue several
        // runs.
        scrollView.postDelayed(new app.common.ScreenRunnable(this.fragment, 27), 500L);
    }
}
