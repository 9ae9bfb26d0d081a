package app.screens;

import eg0.j_2;

import app.settings.SwitchState;
import app.settings.model.SettingsCategory;
import sf0.a0_2;
import rf0.i_2;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesHandler implements ye0.e_2 {

    public final int kind;
    public final RegistrationViewModel target;

    public CategoriesHandler(RegistrationViewModel target,int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept( Object param1) {
        switch (kind){
            case 0:
                RegistrationViewModel vm = target;
                final i_2 it = (i_2)param1;
                j_2.g(vm,"this$0");
                // The switch becomes active with the Boolean carried in x.
                SwitchState.ActiveSwitchState result = new SwitchState.ActiveSwitchState((Boolean) it.x);
                vm.pushState.setValue(result);
                return;
            default:
                RegistrationViewModel vm1 = target;
                ArrayList<SettingsCategory> newList = (ArrayList<SettingsCategory>)param1;
                j_2.g(vm1, "this$0");
                j_2.f(newList, "categories");
                // Labels and icons are built from the incoming list in the same order, so index i
                // in each refers to the same category.
                vm1.categories = (ArrayList) a0_2.e0(newList);
                ArrayList<Integer> imageResIds = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                for (SettingsCategory category:newList) { labels.add(category.title); imageResIds.add(Integer.valueOf(category.iconResId)); }
                vm1.stateHolder.setNames(labels);
                vm1.stateHolder.iconResIds.setValue(imageResIds);
                // Fired last, so observers see names and icons already set.
                vm1.categoriesEvent.setValue(null);
                return;
        }
    }
}
