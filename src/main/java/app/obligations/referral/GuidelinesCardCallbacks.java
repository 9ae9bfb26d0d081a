/*
 * Handles the guidelines card's arrow and email callbacks for the referral details fragment.
 * onArrowClicked flips the card between expanded and collapsed, announces the card title with its
 * new state for screen readers, and then asks the fragment to refresh the card's accessibility
 * setup. onEmailClicked passes the address to the view model's toastLiveData. Each read of the
 * fragment's guidelinesCard field throws UninitializedPropertyAccessException while the field is
 * null.
 */
package app.obligations.referral;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.obligations.referraldetails.view.ObligationRequestExpandableGuidelinesCard;

import java.util.Objects;

import accessibility.AccessibilityUtils;
import android.view.View;
import melrotix.ReferralViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class GuidelinesCardCallbacks implements ObligationRequestExpandableGuidelinesCard.GuidelinesListener {
    public final ReferralDetailsFragment this$0;

    public GuidelinesCardCallbacks(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onArrowClicked() {
        ObligationRequestExpandableGuidelinesCard card = this.this$0.guidelinesCard;
        if (card == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guidelinesCard");
            throw null;
        }
        // Flips expansion: the details view goes GONE or VISIBLE, and refreshState runs after
        // either change.
        if (card.isExpanded) {
            card.isExpanded = false;
            card.expandableContent.setVisibility(View.GONE);
            card.toggle();
        } else {
            card.isExpanded = true;
            card.expandableContent.setVisibility(View.VISIBLE);
            card.toggle();
        }
        // The card is re-read from the same fragment field for each use below, each time with its
        // own null check.
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        ObligationRequestExpandableGuidelinesCard titleCard = referralDetailsFragment.guidelinesCard;
        if (titleCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guidelinesCard");
            throw null;
        }
        CharSequence title = titleCard.getTitle();
        ObligationRequestExpandableGuidelinesCard stateCard = referralDetailsFragment.guidelinesCard;
        if (stateCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guidelinesCard");
            throw null;
        }
        String string;
        // This is read after the flip, so the announcement states the new state; a collapsed card
        // that was just opened gets the a11y_general_expanded text.
        if (stateCard.isExpanded) {
            string = referralDetailsFragment.getString(R.string.a11y_general_expanded);
        } else {
            string = referralDetailsFragment.getString(R.string.a11y_general_collapsed);
        }
        // The announcement is the title, one space and the state text, so title T gives "T"
        // followed by a space and the expanded or collapsed string.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((Object) title);
        stringBuilder.append(' ');
        stringBuilder.append(string);
        String announcement = stringBuilder.toString();
        ObligationRequestExpandableGuidelinesCard announceCard = referralDetailsFragment.guidelinesCard;
        if (announceCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("guidelinesCard");
            throw null;
        }
        // The announcement is made from the card view itself, before setGuidelinesAccessibility
        // updates the fragment's accessibility handling.
        AccessibilityUtils.announce(announceCard, announcement);
        this.this$0.setGuidelinesAccessibility();
    }

    @Override
    public final void onEmailClicked(String str) {
        Intrinsics.checkNotNullParameter(str, "email");
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
        ReferralViewModel viewModel = referralDetailsFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // LiveData.setValue must be called on the main thread and delivers to active observers at
        // once, so this callback has to run on the main thread.
        viewModel.toastLiveData.setValue(str);
    }
}
