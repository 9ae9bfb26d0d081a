/*
 * An RxJava Consumer that applies one of two results to a RegistrationViewModel, picked by the
 * kind given at construction. Kind 0 takes a Pair and turns its first Boolean into an active
 * subsidiary toggle. Any other kind takes the settings category list, keeps a mutable copy, pushes
 * titles and icon ids into the button list state, then fires the categories event.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ToggleState;
import app.settings.model.SettingsCategory;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class CategoriesHandler implements Consumer {

    public final int kind;
    public final RegistrationViewModel target;

    public CategoriesHandler(RegistrationViewModel target,int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept( Object param1) {
        // Every kind other than 0 reaches the category branch; RegistrationViewModel passes 1 for
        // it.
        switch (kind){
            case 0:
                RegistrationViewModel vm = target;
                final Pair it = (Pair)param1;
                Intrinsics.checkNotNullParameter(vm,"this$0");
                // The subsidiary toggle becomes active, on when the consent is given (first).
                vm.subsidiaryState.setValue(new ToggleState.ActiveState((Boolean) it.getFirst()));
                return;
            default:
                RegistrationViewModel vm1 = target;
                ArrayList<SettingsCategory> newList = (ArrayList<SettingsCategory>)param1;
                Intrinsics.checkNotNullParameter(vm1, "this$0");
                Intrinsics.checkNotNullExpressionValue(newList, "categories");
                // A separate mutable copy is stored, so later edits to categories leave the
                // delivered list unchanged.
                vm1.categories = (ArrayList) CollectionsKt.toMutableList(newList);
                ArrayList<Integer> imageResIds = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                // Titles and icon ids are filled in one loop, so index i of both lists describes
                // the same category; three categories give two lists of three, in source order.
                for (SettingsCategory category:newList) { labels.add(category.title); imageResIds.add(Integer.valueOf(category.iconResId)); }
                vm1.stateHolder.setNames(labels);
                vm1.stateHolder.iconResIds.setValue(imageResIds);
                // Fired only after both lists are set, so observers see the filled state.
                vm1.categoriesEvent.setValue(null);
                return;
        }
    }
}
