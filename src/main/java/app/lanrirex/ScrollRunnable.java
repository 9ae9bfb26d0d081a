/*
 * Runs one of three scroll steps on the fragment's scroll view, chosen by variant. Two of them
 * post a ScrollTask, so the scroll happens on a later message of the view's queue. With ScrollTask
 * it forms chains such as ScrollRunnable 0 to ScrollTask 2 to a jump to the top.
 */
package app.lanrirex;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable implements Runnable {

    /**
     * 0 posts ScrollTask 2, 1 scrolls to the top at once, and every other value posts ScrollTask
     * 4.
     */
    public final int variant;
    public final AppointmentFilesFragment owner;

    public ScrollRunnable(AppointmentFilesFragment appointmentFilesFragment, int variant) {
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
                view.post(new ScrollTask(fragment, 2));
                return;
            }
            case 1: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NestedScrollView view = fragment.scrollView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                // 33 is View.FOCUS_UP, so fullScroll jumps to the top of the content.
                view.fullScroll(33);
                return;
            }
            default: {
                AppointmentFilesFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.scrollView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                // ScrollTask 4 calls fullScroll with View.FOCUS_DOWN, jumping to the bottom.
                view.post(new ScrollTask(fragment, 4));
                return;
            }
        }
    }
}
