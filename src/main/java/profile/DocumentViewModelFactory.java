package profile;

import errordialog.ErrorManager;

import documents.DocumentRepository;

import qf0.a_2;

import errormapping.ErrorMapper;

/**
 * Creates a new DocumentViewModel on each get(). The repository, error manager and mapper are
 * fetched from their providers in constructor order.
 */
public final class DocumentViewModelFactory implements a_2 {

    public final a_2<DocumentRepository> repositoryProvider;

    public final a_2<ErrorManager> errorManagerProvider;

    public final a_2<ErrorMapper> errorMapperProvider;

    public DocumentViewModelFactory(a_2<DocumentRepository> provider, a_2<ErrorManager> provider2, a_2<ErrorMapper> provider3) {
        this.repositoryProvider = provider;
        this.errorManagerProvider = provider2;
        this.errorMapperProvider = provider3;
    }

    @Override
    public final Object get() {
        DocumentRepository documentRepository = this.repositoryProvider.get();
        ErrorManager errorManager = this.errorManagerProvider.get();
        ErrorMapper errorMapper = this.errorMapperProvider.get();
        return new DocumentViewModel(documentRepository, errorManager, errorMapper);
    }
}
