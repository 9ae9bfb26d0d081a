/*
 * Builds a new UploadViewModel on each get(), taking the error manager and then the error mapper
 * from their providers.
 */
package app.upload;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class UploadViewModelFactory
implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public UploadViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Nothing is cached here: every call queries both providers and returns a distinct view model.
     */
    @Override
    public Object get() {
        ErrorManager errorManager = this.errorManagerProvider.get();
        return new UploadViewModel(errorManager, this.errorMapperProvider.get());
    }
}
