/*
 * Builds a new ViewModelFactoryHolder on every get call, around the factory its provider returns
 * at that moment; a null factory makes the holder constructor throw.
 */
package app.appointments3;

import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;

public final class ViewModelFactoryHolderProvider implements Provider {
    public final Provider<ViewModelProvider.Factory> factoryProvider;

    public ViewModelFactoryHolderProvider(Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        return new ViewModelFactoryHolder(this.factoryProvider.get());
    }
}
