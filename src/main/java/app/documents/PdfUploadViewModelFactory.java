/*
 * Supplies new PdfUploadViewModel instances from seven javax.inject providers. Each get call asks
 * every provider for a value at that moment. It passes the values to the constructor in this
 * order: error manager, error mapper, temp file cache, PDF cleanser, resource helper, family
 * members repository, colors provider.
 */
package app.documents;

import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import errormapping.ErrorMapper;
import app.pdf2.PdfCleanser;

import javax.inject.Provider;

public final class PdfUploadViewModelFactory implements Provider {
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProviderProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<PdfCleanser> pdfCleanserProvider;
    public final Provider<TempFileCache> filesUtilProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    /**
     * Providers are only stored here and not called, so no dependency is created until get runs.
     */
    public PdfUploadViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<TempFileCache> provider3, Provider<PdfCleanser> provider4, Provider<ResourceHelper> provider5, Provider<FamilyMembersRepository> provider6, Provider<FamilyMembersColorsProvider> provider7) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.filesUtilProvider = provider3;
        this.pdfCleanserProvider = provider4;
        this.resourceProviderProvider = provider5;
        this.userRepositoryProvider = provider6;
        this.familyMembersColorsProviderProvider = provider7;
    }

    @Override
    public final Object get() {
        // Builds a new view model on every call and caches nothing. A provider that returns null
        // makes the view model constructor throw on its null check.
        return new PdfUploadViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.filesUtilProvider.get(), this.pdfCleanserProvider.get(), this.resourceProviderProvider.get(), this.userRepositoryProvider.get(), this.familyMembersColorsProviderProvider.get());
    }
}
