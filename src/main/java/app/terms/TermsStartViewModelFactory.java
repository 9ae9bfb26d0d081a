/*
 * Dependency provider that builds a new TermsStartViewModel on every get(). Because that
 * constructor calls start(), each get() returns a view model that has already started.
 */
package app.terms;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class TermsStartViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public TermsStartViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        return new TermsStartViewModel(errorManagerProvider.get(), errorMapperProvider.get());
    }
}
