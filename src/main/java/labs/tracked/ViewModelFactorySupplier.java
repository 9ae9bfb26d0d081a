/*
 * Supplies the factory used to build a view model. It takes the default factory of the owner from
 * the shared lazy if the owner provides one and it is non-null. Otherwise it falls back to the
 * fragment's own default factory, which is checked for null before it is returned.
 */
package labs.tracked;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactorySupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {

        // Reading the lazy resolves the owner the first time; later calls reuse it.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        ViewModelProvider.Factory result;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            result = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (result != null){
                return result;
            }
        }

        // Reached only when the owner offers no default factory or returned null for it.
        result = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(result, "defaultViewModelProviderFactory");
        return result;
    }
}
