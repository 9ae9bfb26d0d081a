/*
 * Rebuilds the treatment code adapter from each emitted list of TreatmentCodeUiListEntity items.
 * DISABLED entries are placed ahead of all others, then the adapter's contents are replaced and
 * redrawn.
 */
package app.obligations.referral;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import app.listitems.ItemAdapter;
import app.obligation.referral.TreatmentCodeUiListEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralListObserver implements Observer {
    public final ReferralDetailsFragment this$0;

    public ReferralListObserver(ReferralDetailsFragment referralDetailsFragment) {
        this.this$0 = referralDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Iterable list = (List) obj;
        ReferralDetailsFragment referralDetailsFragment = this.this$0;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ItemAdapter adapter = referralDetailsFragment.treatmentCodesAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Disabled entries are moved to the front of the list.
        ArrayList collection = new ArrayList<>();
        // Each disabled entry is inserted at index 0, so disabled entries come out in reverse of
        // their input order while the others keep theirs. For example, [A, B disabled, C disabled,
        // D] becomes [C, B, A, D].
        for (Object next : list) {
            if (((TreatmentCodeUiListEntity) next).state == TreatmentCodeUiListEntity.TreatmentCodeUiState.DISABLED) {
                collection.add(0, next);
            } else {
                collection.add(next);
            }
        }
        // The adapter's list is replaced in place. notifyDataSetChanged then redraws every row,
        // since no finer change information is passed.
        adapter.items.clear();
        adapter.items.addAll(collection);
        adapter.notifyDataSetChanged();
    }
}
