/*
 * Returns a new ViewModelFactory on each get(), reading the creator map from the injected provider
 * at that moment, so each call gives a separate factory instance.
 */
package viewmodel3;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.creatorsProvider = provider;
    }

    @Override // inject.Provider
    public final Object get() {
        return new ViewModelFactory(this.creatorsProvider.get());
    }
}
