/*
 * Supplies the ViewModelStore for a view-model lazy by passing the fragment and a description
 * string to FragmentKt.activityViewModelStore, which CheckInventoryFragment uses for its
 * activity-level CustomerInfoViewModel.
 */
package app.inventory.ui;

import androidx.fragment.app.Fragment;

import app.common.FragmentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentKt.activityViewModelStore(this.$this_viewModels, "requireActivity().viewModelStore");
    }
}
