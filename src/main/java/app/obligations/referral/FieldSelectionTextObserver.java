/*
 * Shows each emitted string on the field selection view and rewrites the view's content
 * description to match, so screen readers hear the label, the value and the chosen marker
 * together.
 */
package app.obligations.referral;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.compoundview.ObligationRequestCompoundView;

import kotlin.jvm.internal.Intrinsics;

public final class FieldSelectionTextObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public FieldSelectionTextObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ObligationRequestCompoundView fieldSelectionView = this.this$0.fieldSelectionView;
        if (fieldSelectionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fieldSelectionView");
            throw null;
        }
        // A null emission throws here, before setText, so the view is left unchanged.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        fieldSelectionView.setText(str);
        View descriptionView = this.this$0.fieldSelectionView;
        if (descriptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fieldSelectionView");
            throw null;
        }
        // The description joins the field_selection_text_text label, a comma and a space, the
        // value, a space and the chosen text. For example, label L, value V and chosen text C give
        // "L, V C".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.this$0.getString(R.string.field_selection_text_text));
        stringBuilder.append(", ");
        stringBuilder.append(str);
        stringBuilder.append(' ');
        stringBuilder.append(this.this$0.getString(R.string.chosen));
        descriptionView.setContentDescription(stringBuilder.toString());
    }
}
