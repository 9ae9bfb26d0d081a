/*
 * Builds and shows a single-selection bottom sheet for each emitted BottomSheetStringData, using
 * its items and selected index. The new sheet is stored in requestDetailsValidator, where
 * ValtaTroSelectObserver and ValtaTroDismissObserver later find it. Picks made on the sheet are
 * reported to a ValtaTroPickerListener.
 */
package app.accessory.stage2;

import android.content.res.Resources;

import androidx.lifecycle.Observer;

import app.bottomsheet.BottomSheetStringData;
import app.selection.SelectionFragmentFactory;
import java.util.List;
import java.util.Objects;
import singleselect.SingleSelectionBottomSheet;

public final class ValtaTroSheetObserver implements Observer {
    public final ValtaTroFragment fragment;

    @Override
    public final void onChanged(Object t) {
        BottomSheetStringData bottomSheetStringData = (BottomSheetStringData) t;
        ValtaTroFragment valtaTroFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomSheetStringData, "it");
        ValtaTroFragment.Companion companion = ValtaTroFragment.Companion;
        Objects.requireNonNull(valtaTroFragment);
        List<String> list = bottomSheetStringData.items;
        SelectionFragmentFactory selectionFragmentFactory = valtaTroFragment.requestDetailsFilter;
        // Throws UninitializedPropertyAccessException if the sheet factory has not been set.
        if (selectionFragmentFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("valtaTroBottomSheetFactory");
            throw null;
        }
        Resources resources = valtaTroFragment.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
        SingleSelectionBottomSheet singleSelectionBottomSheet = selectionFragmentFactory.createFragment(resources, list, bottomSheetStringData.selectedItemIndex);
        // Each emission replaces the stored sheet, so the other observers act on the most recent
        // one.
        valtaTroFragment.requestDetailsValidator = singleSelectionBottomSheet;
        singleSelectionBottomSheet.setSelectionListener(new ValtaTroPickerListener(valtaTroFragment));
        // The sheet is shown through the parent fragment manager under a fixed tag.
        singleSelectionBottomSheet.show(valtaTroFragment.getParentFragmentManager(), "MobilityAccessory1");
    }

    public ValtaTroSheetObserver(ValtaTroFragment fragment) {
        this.fragment = fragment;
    }
}
