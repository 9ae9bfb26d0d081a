package labs.tracked;

import androidx.activity.q_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import eg0.j_2;
import eg0.k_2;

import rf0.e_2;

/**
 * Supplies the view-model factory. The owner's default factory is used when the owner offers one
 * and it is non-null; otherwise the fragment's own default is used.
 */
public final class ViewModelFactorySupplier extends k_2 implements dg0.a_2 {
    public final Fragment fragment;
    public final e_2 ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, e_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {

        // For TrackedTestsFragment the owner is the fragment itself, so both paths ask the same
        // object.
        ViewModelStoreOwner owner = q_2.t(this.ownerLazy);
        ViewModelProvider.Factory result;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            result = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (result != null){
                return result;
            }
        }

        // Reached when the owner lacks HasDefaultViewModelProviderFactory or returned null.
        result = this.fragment.getDefaultViewModelProviderFactory();
        j_2.f(result, "defaultViewModelProviderFactory");
        return result;
    }
}
