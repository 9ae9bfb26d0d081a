/*
 * On a click, posts the name resource of every FamilyRelation to the view model's uploadState, in
 * enum declaration order.
 */
package app.accessory.stage2;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import java.util.ArrayList;

import resources.FamilyRelation;
import app.bottomsheet.BottomSheetIntData;
import app.prilevex.ServiceRequestViewModel;

public final class TypeListClickListener implements SingleLineTextAndError.ClickCallback {
    public final ValtaTroStage2Fragment owner;

    public TypeListClickListener(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        final ArrayList<Integer> mobilityTypeNames = new ArrayList<>();
        // Keeping the order of values() lets UploadFileListener.onItemSelected map a chosen
        // position straight back through FamilyRelation.values()[index].
        for (final FamilyRelation relation: FamilyRelation.values()) {
            mobilityTypeNames.add(relation.stringResId);
        }

        final BottomSheetIntData data = new BottomSheetIntData(mobilityTypeNames, null);
        viewModel.uploadState.setValue(data);
    }

}
