/*
 * Dependency provider that builds a fresh ConfirmationViewModel on every get(). It takes the error
 * manager and error mapper from their own providers at that moment, so each call gets whatever
 * instances those providers hand out.
 */
package app.family3;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import javax.inject.Provider;

public final class ConfirmationViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ConfirmationViewModelFactory(Provider<ErrorManager> errorManagerProvider,
                                        Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        return new ConfirmationViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get()
        );
    }
}
