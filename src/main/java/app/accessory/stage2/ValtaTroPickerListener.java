/*
 * Drives the ValtaTro picker on ValtaTroFragment. A click on the field posts the picker items and
 * the current selection to navigationLiveData. A chosen position is saved on the PrileVex view
 * model, paired with its name on dialogLiveData, and followed by a finishEvent.
 */
package app.accessory.stage2;

import com.renletix.obnetec.ui.custom.singletextanderror.SingleLineTextAndError;

import java.util.List;

import app.prilevex.PrileVexViewModel;
import app.bottomsheet.BottomSheetStringData;
import singleselect.SingleSelectionBottomSheet;

public final class ValtaTroPickerListener implements
        SingleLineTextAndError.ClickCallback,
        SingleSelectionBottomSheet.SelectionListener {

    public final ValtaTroFragment owner;

    public ValtaTroPickerListener(ValtaTroFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        final PrileVexViewModel viewModel = this.owner.getViewModel();

        // selectedIndex is a boxed Integer and is passed on as it is, null included.
        final Integer selection = viewModel.selectedIndex;

        final List<String> bottomSheetItems = viewModel.valtaTroBottomSheetList;

        final BottomSheetStringData data = new BottomSheetStringData(bottomSheetItems, selection);
        viewModel.navigationLiveData.setValue(data);
    }

    @Override
    public void onItemSelected(int index) {

        final PrileVexViewModel viewModel = this.owner.getViewModel();

        viewModel.hasChanges = true;
        // The index is kept so that the next onClick passes it to the sheet as the selection.
        viewModel.selectedIndex = index;
        // The name is looked up in valtaTroTypesList. An index past its end gives an
        // empty name, while a negative index still throws.
        final String selectedItemName =
                index < viewModel.valtaTroTypesList.size()
                        ? viewModel.valtaTroTypesList.get(index).getName()
                        : "";
        // This is posted before finishEvent, so observers receive the selection first.
        viewModel.dialogLiveData.setValue(new kotlin.Pair<>(index, selectedItemName));
        // finishEvent carries no value; only the emission matters.
        viewModel.finishEvent.setValue(null);
    }
}
