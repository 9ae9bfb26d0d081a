/*
 * Dependency-injection provider that builds a new AutoStartPresenter on each get(), taking one
 * ErrorManager and one ErrorMapper from the two supplied providers.
 */
package app.session4;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;
/**
 * AutoStartPresenterProvider
 */
public final class AutoStartPresenterProvider implements Provider {
    public final Provider<ErrorManager> firstProvider;
    public final Provider<ErrorMapper> secondProvider;

    public AutoStartPresenterProvider(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        firstProvider = errorManagerProvider;
        secondProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked afresh on each call, so the presenter gets whatever instances
        // they hand out at that moment.
        return new AutoStartPresenter(firstProvider.get(), secondProvider.get());
    }
}
