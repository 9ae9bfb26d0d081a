/*
 * Builds a new DocumentViewModel on each get() call. It asks each injected provider for its
 * dependency at that moment rather than at construction, so it picks up whatever the providers
 * supply on that call.
 */
package profile;

import errordialog.ErrorManager;

import app.documents.DocumentRepository;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class DocumentViewModelFactory implements Provider {

    public final Provider<DocumentRepository> repositoryProvider;

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public DocumentViewModelFactory(Provider<DocumentRepository> provider, Provider<ErrorManager> provider2, Provider<ErrorMapper> provider3) {
        this.repositoryProvider = provider;
        this.errorManagerProvider = provider2;
        this.errorMapperProvider = provider3;
    }

    @Override
    public final Object get() {
        DocumentRepository documentRepository = this.repositoryProvider.get();
        ErrorManager errorManager = this.errorManagerProvider.get();
        // The argument order follows the constructor: repository, error manager, mapper. A null
        // from any provider fails in that constructor's checks.
        return new DocumentViewModel(documentRepository, errorManager, this.errorMapperProvider.get());
    }
}
