/*
 * Shows each emitted referral string on the referral selection view and sets a matching content
 * description. It follows the same pattern FieldSelectionTextObserver uses for the field selection
 * view.
 */
package app.obligations.referral;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.compoundview.ObligationRequestCompoundView;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralTextObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public ReferralTextObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        // A null emission throws here, before the fragment's view is touched.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        ObligationRequestCompoundView referralSelectionView = referralDetailsFragment.referralSelectionView;
        if (referralSelectionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referralSelectionView");
            throw null;
        }
        referralSelectionView.setText(str);
        // The same field is re-read, and an unset view throws UninitializedPropertyAccessException
        // naming referralSelectionView.
        View descriptionView = referralDetailsFragment.referralSelectionView;
        if (descriptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("referralSelectionView");
            throw null;
        }
        // The description joins the referral_text_text label, a comma and a space, the value, a
        // space and the chosen text. Label L, value V and chosen text C give "L, V C".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(referralDetailsFragment.getString(R.string.referral_text_text));
        stringBuilder.append(", ");
        stringBuilder.append(str);
        stringBuilder.append(' ');
        stringBuilder.append(referralDetailsFragment.getString(R.string.chosen));
        descriptionView.setContentDescription(stringBuilder.toString());
    }
}
