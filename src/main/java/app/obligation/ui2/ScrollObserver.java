/*
 * Whenever the observed value changes, posts a runnable bound to the fragment with selector 20 to
 * the scroll view, to run after 500 milliseconds. The value itself is ignored, and scrollView must
 * be bound first.
 */
package app.obligation.ui2;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ScrollObserver implements Observer {
    public final ObligationRequestFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ObligationRequestFragment fragment = this.fragment;
        View view = fragment.scrollView;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        view.postDelayed(new androidx.activity.h_2(fragment, 20), 500L);
    }

    public ScrollObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
