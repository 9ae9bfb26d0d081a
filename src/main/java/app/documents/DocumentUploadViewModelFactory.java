/*
 * Dependency-injection provider that builds a DocumentUploadViewModel on each get() call from six
 * stored providers, one for each constructor argument.
 */
package app.documents;

import repository.AppointmentsFilesRepository;

import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import javax.inject.Provider;

import repository.DocRepository;

public final class DocumentUploadViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<DocRepository> docRepositoryProvider;
    public final Provider<AppointmentsFilesRepository> repositoryProvider;
    public final Provider<TempFileCache> filesUtilProvider;
    public final Provider<ResourceHelper> resourceHelperProvider;

    /**
     * Providers are stored in constructor-argument order: provider4 supplies the
     * AppointmentsFilesRepository and provider6 the ResourceHelper.
     */
    public DocumentUploadViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<DocRepository> provider3, Provider<AppointmentsFilesRepository> provider4, Provider<TempFileCache> provider5, Provider<ResourceHelper> provider6) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.docRepositoryProvider = provider3;
        this.repositoryProvider = provider4;
        this.filesUtilProvider = provider5;
        this.resourceHelperProvider = provider6;
    }

    @Override
    public final Object get() {
        // Each dependency is fetched from its provider at call time, so every get() returns a new
        // view model; the result is typed Object because the raw Provider interface is
        // implemented.
        Object viewModel = new DocumentUploadViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.docRepositoryProvider.get(), this.repositoryProvider.get(), this.filesUtilProvider.get(), this.resourceHelperProvider.get());
        return viewModel;
    }
}
