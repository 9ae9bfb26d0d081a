/*
 * Builds a new AttachmentViewModel on each get(), taking the error manager and then the error
 * mapper from their providers.
 */
package app.upload;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

public final class AttachmentViewModelFactory
implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public AttachmentViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Both providers are queried on every call, and each call returns a distinct view model.
     */
    @Override
    public Object get() {
        ErrorManager errorManager = this.errorManagerProvider.get();
        return new AttachmentViewModel(errorManager, this.errorMapperProvider.get());
    }
}
