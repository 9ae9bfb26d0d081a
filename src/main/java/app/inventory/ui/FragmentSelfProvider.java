/*
 * Returns the fragment it was built with. CheckInventoryFragment uses it as the owner producer,
 * which keeps InventoryViewModel in that fragment's own ViewModelStore.
 */
package app.inventory.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSelfProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentSelfProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
