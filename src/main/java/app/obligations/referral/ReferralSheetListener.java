/*
 * Applies a referral picked in the selection bottom sheet to the view model. It records the
 * referral and its index, logs an analytics event with a type label, updates the referral text and
 * clears the selection LiveData. It then refills the treatment code list from the referral's
 * source data, capped at five entries. Finally it sets the next-enabled flag, reruns validation
 * and reloads the referral items.
 */
package app.obligations.referral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.obligation.referral.Referral;
import app.obligation.referral.TreatmentCodeUiEntity;
import app.selection.LabelStrings;
import obligations.treatment.ObligationData;
import obligations.treatment.Treatment;
import melrotix.ReferralViewModel;
import singleselect.SingleSelectionBottomSheet;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralSheetListener implements SingleSelectionBottomSheet.SelectionListener {
    public final ReferralDetailsFragment this$0;

    public ReferralSheetListener(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onItemSelected(int i) {
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        int defaultValue = ReferralDetailsFragment.DEFAULT_VALUE;
        ReferralViewModel viewModel = referralDetailsFragment.getViewModel();
        // The list is cleared first, so it ends up holding only this referral's codes and whatever
        // addEmptyReferral supplies below.
        viewModel.treatmentCodesHelper.items.clear();
        Referral referral = viewModel.referralsHelper.items.get(i);
        viewModel.selectedReferral = referral;
        Intrinsics.checkNotNull(referral);
        // Ordinals 0, 1 and 2 each select one of three fixed label strings, and any other ordinal
        // throws NoWhenBranchMatchedException.
        int ordinal = referral.type.ordinal();
        // Analytics label for the selected referral type.
        String str;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                str = "\u05d4\u05e4\u05e0\u05d9\u05d4 \u05de\u05e7\u05d5\u05e4\u05ea \u05d3\u05d5\u05d2\u05de\u05d4";
            } else {
                str = "\u05d4\u05e4\u05e0\u05d9\u05d9\u05d4 \u05d0\u05d7\u05e8\u05ea";
            }
        } else {
            str = "\u05d0\u05d9\u05df \u05dc\u05d9 \u05d4\u05e4\u05e0\u05d9\u05d4";
        }
        viewModel.logEvent("1399:4865:4987:2655", MapsKt.mapOf(new Pair<>("refferal_type", str)));
        viewModel.selectedIndex = i;
        MutableLiveData<String> referralTextLiveData = viewModel.messageLiveData;
        LabelStrings referralsHelper = viewModel.referralsHelper;
        referralTextLiveData.setValue(referralsHelper.formatLabel(referralsHelper.items.get(i)));
        // Resetting selectionLiveData to null means its observers see no earlier selection once
        // the referral changes.
        viewModel.selectionLiveData.setValue(null);
        Referral selectedReferral = viewModel.selectedReferral;
        if (selectedReferral != null) {
            Objects.requireNonNull(viewModel.treatmentCodesHelper);
            ArrayList list = new ArrayList<>();
            ObligationData obligationData = selectedReferral.source;
            // A missing source or treatments list leaves the list empty rather than failing.
            if (obligationData != null) {
                Iterable treatments = obligationData.treatments;
                if (treatments != null) {
                    for (Treatment treatment : (Iterable<Treatment>) treatments) {
                        list.add(new TreatmentCodeUiEntity(treatment.code, treatment.description, treatment.mohCode, null, 8, null));
                    }
                }
            }
            // Only the first five codes are kept, so seven treatments give five entries. The
            // second analytics event is logged only when at least one code was kept.
            Collection collection = CollectionsKt.take(list, 5);
            if (!collection.isEmpty()) {
                viewModel.logEvent("1399:4865:4984:4986", null);
            }
            viewModel.treatmentCodesHelper.items.addAll(collection);
        }
        // With no codes kept, addEmptyReferral runs before the size check below.
        if (viewModel.treatmentCodesHelper.items.isEmpty()) {
            viewModel.addEmptyReferral();
        }
        // Exactly five entries disables next, and any other count enables it. Because of the cap
        // above, seven treatments give false and three give true.
        if (viewModel.treatmentCodesHelper.items.size() == 5) {
            viewModel.setNextEnabled(false);
        } else {
            viewModel.setNextEnabled(true);
        }
        // Validation and the item reload run last, once the list and the next flag are final.
        viewModel.updateValidation();
        viewModel.loadReferralItems();
    }
}
