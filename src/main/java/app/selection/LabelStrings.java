/*
 * Holds two resource labels and a list of referrals, and turns a referral into display text.
 */
package app.selection;


import app.common2.ResourceHelper;
import app.obligation.referral.Referral;
import com.renletix.obnetec.R;
import obligations.treatment.ObligationData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LabelStrings {
    public final String firstLabel;
    public final ArrayList<Referral> items;
    public final String pattern;
    public final String secondLabel;

    public LabelStrings(ResourceHelper resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.pattern = "%s - %s";
        this.firstLabel = resourceProvider.getString(R.string.label_strings_first_label);
        this.secondLabel = resourceProvider.getString(R.string.label_strings_second_label);
        this.items = new ArrayList<>();
    }

    public final String formatLabel(Referral referral) {
        String string;
        // Only FROM_SOURCE referrals are prefixed with the source's institution address. Both the
        // source and the address must be non-null, or checkNotNull throws.
        if (referral.type == Referral.ReferralType.FROM_SOURCE) {
            String pattern = this.pattern;
            ObligationData referralSource = referral.source;
            Intrinsics.checkNotNull(referralSource);
            String institutionAddress = referralSource.institutionAddress;
            Intrinsics.checkNotNull(institutionAddress);
            // For example, address "X" and description "Y" give "X - Y". Every other type returns
            // the description alone.
            string = String.format(pattern, new Object[]{institutionAddress, referral.description});
        } else {
            string = referral.description;
        }
        return string;
    }
}
