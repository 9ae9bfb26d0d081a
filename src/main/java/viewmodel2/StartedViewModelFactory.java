/*
 * Provider that builds a new StartedViewModel on each get, taking the ErrorManager and ErrorMapper
 * from its two providers at that moment. Because the constructor calls start(), each returned
 * model is already started.
 */
package viewmodel2;

import javax.inject.Provider;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class StartedViewModelFactory implements Provider {
    public final Provider<ErrorManager> firstProvider;
    public final Provider<ErrorMapper> secondProvider;

    public StartedViewModelFactory(Provider<ErrorManager> firstProvider,
                                   Provider<ErrorMapper> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        return new StartedViewModel(firstProvider.get(), secondProvider.get());
    }
}
