/*
 * Injection provider that builds a new DermaWebViewViewModel on each get, taking an error manager
 * and an error mapper from its two providers.
 */
package app.callbacks4;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class DermaWebViewViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public DermaWebViewViewModelFactory(final Provider<ErrorManager> errorManagerProvider,
                                        final Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on every call, so each view model gets whatever instances
        // they return then.
        return new DermaWebViewViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
