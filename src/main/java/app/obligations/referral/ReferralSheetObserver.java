/*
 * Opens the referral selection bottom sheet each time display data is emitted. The fragment's
 * referralSelectionBottomSheetFactory builds the sheet from the emitted items and selected index.
 * A new ReferralSheetListener is attached so that a pick is applied to the view model. The sheet
 * is then stored on the fragment and shown with the parent fragment manager.
 */
package app.obligations.referral;

import android.content.res.Resources;

import androidx.lifecycle.Observer;

import app.obligation.referral.ReferralListDisplayData;
import app.selection.SelectionFragmentFactory;
import singleselect.SingleSelectionBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralSheetObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public ReferralSheetObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ReferralListDisplayData referralListDisplayData = (ReferralListDisplayData) obj;
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        Intrinsics.checkNotNullExpressionValue(referralListDisplayData, "it");
        SelectionFragmentFactory factory = referralDetailsFragment.referralSelectionBottomSheetFactory;
        if (factory == null) {
            // A factory not yet assigned throws UninitializedPropertyAccessException before any
            // sheet is created or shown.
            Intrinsics.throwUninitializedPropertyAccessException("referralSelectionBottomSheetFactory");
            throw null;
        }
        Resources resources = referralDetailsFragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        SingleSelectionBottomSheet createFragment = factory.createFragment(resources, referralListDisplayData.items, referralListDisplayData.selectedItemIndex);
        createFragment.setSelectionListener(new ReferralSheetListener(referralDetailsFragment));
        // The sheet is kept on the fragment so SheetShowObserver can reach it. Each emission
        // replaces this reference with a new sheet.
        referralDetailsFragment.referralSheet = createFragment;
        createFragment.show(referralDetailsFragment.getParentFragmentManager(), "botsheettag");
    }
}
