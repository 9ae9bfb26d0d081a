/*
 * Supplies CreationExtras for a view-model lazy: the producer's result when a producer is given
 * and returns non-null, otherwise the hosting activity's default creation extras.
 */
package app.inventory.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Fragment $this_viewModels;

    public FragmentCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this may only run while the fragment has a host.
            creationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
