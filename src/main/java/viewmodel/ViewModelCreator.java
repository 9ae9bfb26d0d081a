/*
 * Returns the ViewModel of the given class from the owner's store, picking the factory in order of
 * preference. It uses the passed factory if there is one, then the owner's default factory with
 * the given extras, and otherwise lets ViewModelProvider choose for the owner. The call is wrapped
 * in a composer replaceable group.
 */
package viewmodel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.Composer;

public final class ViewModelCreator {
    public static final ViewModel createViewModel(Class cls, final ViewModelStoreOwner viewModelStoreOwner, final ViewModelProvider.Factory viewModelFactory, CreationExtras creationExtras, Composer composer) {
        composer.startReplaceableGroup(-1439476281);
        ViewModelProvider viewModelProvider1;
        if (viewModelFactory != null) {
            viewModelProvider1 = new ViewModelProvider(viewModelStoreOwner.getViewModelStore(), viewModelFactory, creationExtras);
        }
        else {
            if (!(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory)) {
                // This constructor does not receive creationExtras, so the passed extras are not
                // used on this path.
                viewModelProvider1 = new ViewModelProvider(viewModelStoreOwner);
            }
            else {
                viewModelProvider1 = new ViewModelProvider(viewModelStoreOwner.getViewModelStore(), ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelProviderFactory(), creationExtras);
            }
        }
        // If the store already holds an instance of this class, it is returned. A new one is
        // created only on the first request.
        final ViewModel viewModel = viewModelProvider1.get(cls);
        composer.endReplaceableGroup();
        return viewModel;
    }
}
