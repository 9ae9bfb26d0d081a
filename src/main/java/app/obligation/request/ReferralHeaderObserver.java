/*
 * Observer that puts an emitted referral header string into the fragment's header text view and
 * then makes the view visible; nothing here hides it again.
 */
package app.obligation.request;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralHeaderObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public ReferralHeaderObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        String header = (String) it;

        ObligationRequestFragment fragment = this.fragment;
        // A null header fails this Kotlin check before the view is touched.
        Intrinsics.checkNotNullExpressionValue(header, "it");
        TextView headerView = fragment.referralHeaderView;
        if (headerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewReferralHeader");
            throw null;
        }

        headerView.setText(header);
        // The field is read again and checked with the same uninitialized-field rule before the
        // visibility change.
        headerView = fragment.referralHeaderView;
        if (headerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewReferralHeader");
            throw null;
        }

        // The text is set first so the header never appears with stale text.
        headerView.setVisibility(View.VISIBLE);
    }
}
