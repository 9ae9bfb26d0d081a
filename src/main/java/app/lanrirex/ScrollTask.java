/*
 * Carries out one of five follow-up steps for the fragment, chosen by variant. Three scroll or
 * post on the scroll view, one makes the lanriRexView accessible again, and one posts
 * ActionRunnable variant 1. Every branch that uses scrollView throws if it is unset. It is reached
 * from ScrollRunnable and from FragmentCallbacks with variant 3, and it reaches itself through
 * ScrollRunnable.
 */
package app.lanrirex;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollTask implements Runnable {

    /**
     * 0 posts ScrollRunnable 1, 1 makes lanriRexView accessible, 2 scrolls to the top, 3 posts
     * ActionRunnable 1, and any other value, 4 among them, scrolls to the bottom.
     */
    public final int variant;
    public final AppointmentFilesFragment owner;

    public ScrollTask(AppointmentFilesFragment appointmentFilesFragment, int variant) {
        this.variant = variant;
        this.owner = appointmentFilesFragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.scrollView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                // ScrollRunnable 1 does fullScroll toward the top, so this variant reaches the top
                // one queued message later than variant 2.
                view.post(new ScrollRunnable(fragment, 1));
                return;
            }
            case 1: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is the only branch that needs lanriRexView rather than scrollView.
                View view = fragment.lanriRexView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lanriRexView");
                    throw null;
                }
                // This makes the loader view reachable by
                // accessibility services again.
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            }
            case 2: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NestedScrollView view = fragment.scrollView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                view.fullScroll(33);
                return;
            }
            case 3: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.scrollView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                // The keyboard callback in FragmentCallbacks reaches this branch after its 500 ms
                // delay.
                view.post(new ActionRunnable(fragment, 1));
                return;
            }
            default: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NestedScrollView view = fragment.scrollView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                // 130 is View.FOCUS_DOWN, so this jumps to the bottom of the content.
                view.fullScroll(130);
                return;
            }
        }
    }
}
