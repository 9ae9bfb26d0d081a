/*
 * Runnable with two behaviours chosen by kind, built so the work can be posted to a Handler and
 * run later on that handler's thread. Kind 0 passes a login status to the StrongLoginPresenter's
 * callback; any other kind asks the view at an adapter position in a ReferralDetailsFragment's
 * treatment codes list to announce focus for accessibility.
 */
package app.login.strong;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.obligations.referral.ReferralDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredCallback implements Runnable {
    public final int kind;

    /**
     * A StrongLoginPresenter for kind 0 or a ReferralDetailsFragment otherwise; the cast in run
     * fails with ClassCastException if kind and target do not match.
     */
    public final Object target;
    /**
     * The login status for kind 0, or the adapter position of the item to focus.
     */
    public final int position;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((StrongLoginPresenter) this.target, "this$0");
                StrongLoginPresenter.LoginCallback loginCallback = ((StrongLoginPresenter) this.target).callback;
                if (loginCallback != null) {
                    loginCallback.onLoginStatusReceived(this.position);
                    return;
                }
                return;
            default:
                ReferralDetailsFragment referralDetailsFragment = (ReferralDetailsFragment) this.target;
                int itemPosition = this.position;
                int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(referralDetailsFragment, "this$0");
                RecyclerView recyclerView = referralDetailsFragment.treatmentCodesList;
                RecyclerView.ViewHolder viewHolder;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("treatmentCodesList");
                    throw null;
                } else if (recyclerView != null && (viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)) != null) {
                    View view = viewHolder.itemView;
                    if (view != null) {
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    public DeferredCallback(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
