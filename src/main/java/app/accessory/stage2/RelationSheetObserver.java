/*
 * Turns a BottomSheetIntData of string resource ids into a single-selection bottom sheet on
 * ValtaTroStage2Fragment and shows it. The sheet is stored on the fragment and wired to an
 * UploadFileListener, whose onItemSelected receives the chosen position.
 */
package app.accessory.stage2;

import android.content.res.Resources;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.bottomsheet.BottomSheetIntData;
import app.selection.SelectionFragmentFactory;
import singleselect.SingleSelectionBottomSheet;

public final class RelationSheetObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public RelationSheetObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final BottomSheetIntData bottomSheetStringData = (BottomSheetIntData) o;
        final ValtaTroStage2Fragment owner = this.owner;
        final Iterable items = bottomSheetStringData.items;
        final ArrayList<String> list = new ArrayList<>();
        // Each id is resolved with getString in item order, so a selected position matches the
        // same position in items.
        for (Number number : (Iterable<Number>) items) {
            list.add(owner.getString(number.intValue()));
        }
        final SelectionFragmentFactory factory = owner.navigationHandler;
        final SingleSelectionBottomSheet sheet = factory.createFragment(owner.getResources(), list, bottomSheetStringData.selectedItemIndex);
        // The sheet is stored before it is shown, because RelationTypeObserver and
        // RelationVisibilityObserver reach it through relationBottomSheet.
        owner.relationBottomSheet = sheet;
        sheet.setSelectionListener(new UploadFileListener(owner));
        sheet.show(owner.getParentFragmentManager(), "MobilityAccessory1");
    }
}
