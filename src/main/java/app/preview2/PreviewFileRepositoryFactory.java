/*
 * Supplies PreviewFileRepository instances for injection. It keeps one provider per constructor
 * argument, and each get call asks all three for a value and builds a new repository from them.
 */
package app.preview2;

import app.common2.TempFileCache;
import app.servicerequest2.DocumentApi;

import documents.DocumentService;
import javax.inject.Provider;

public final class PreviewFileRepositoryFactory implements Provider {
    public final Provider<DocumentService> documentServiceProvider;
    public final Provider<DocumentApi> unifiedDocumentMapperProvider;
    public final Provider<TempFileCache> fileUtilsProvider;



    public PreviewFileRepositoryFactory(Provider<DocumentService> documentServiceProvider, Provider<DocumentApi> unifiedDocumentMapperProvider, Provider<TempFileCache> fileUtilsProvider) {
        this.documentServiceProvider = documentServiceProvider;
        this.unifiedDocumentMapperProvider = unifiedDocumentMapperProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    /**
     * Declared on the raw Provider type, so callers receive Object and must cast it. The three
     * providers are queried left to right, in constructor order.
     */
    @Override
    public final Object get() {
        return new PreviewFileRepository(this.documentServiceProvider.get(), this.unifiedDocumentMapperProvider.get(), this.fileUtilsProvider.get());
    }
}
