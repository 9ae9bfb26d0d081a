/*
 * Builds a single-selection bottom sheet from a fixed title taken from resources, the item list
 * and an optional index to preselect, all passed as fragment arguments.
 */
package app.selection;

import android.content.res.Resources;
import android.os.Bundle;

import app.common.AlertDialogHelper;
import com.renletix.obnetec.R;
import singleselect.SingleSelectionBottomSheet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SelectionFragmentFactory {
    static {
        new SelectionFactoryCompanion(null);
    }

    public final SingleSelectionBottomSheet createFragment(Resources resources, List<String> items, Integer selectedItemIndex) {
        Intrinsics.checkNotNullParameter(items, "items");
        String title = resources.getString(R.string.selection_text);
        Intrinsics.checkNotNullExpressionValue(title, "r.getString(TITLE_RES_ID)");
        Objects.requireNonNull(SingleSelectionBottomSheet.Companion);
        SingleSelectionBottomSheet fragment = new SingleSelectionBottomSheet();
        // The title and the value 0 under arg_dri go into the bundle through AlertDialogHelper.
        // The items are then copied into a new ArrayList before being stored.
        Bundle args = AlertDialogHelper.createArgs("arg_dri", 0, "arg_t", title);
        args.putStringArrayList("arg_i", new ArrayList(items));
        // A null index leaves arg_sii out of the bundle entirely.
        if (selectedItemIndex != null) {
            args.putInt("arg_sii", selectedItemIndex.intValue());
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static final class SelectionFactoryCompanion {
        public SelectionFactoryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
