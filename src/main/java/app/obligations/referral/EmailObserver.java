/*
 * Starts an activity for each emitted email address, using the intent built by
 * Analytics.createEmailIntent.
 */
package app.obligations.referral;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.common2.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class EmailObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public EmailObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        // A null emission throws here, before any intent is built or launched.
        Intrinsics.checkNotNullExpressionValue(str, "email");
        int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(referralDetailsFragment);
        // startActivity goes through the fragment, so the fragment must be attached to a host when
        // this runs.
        referralDetailsFragment.startActivity(Analytics.createEmailIntent(str));
    }
}
