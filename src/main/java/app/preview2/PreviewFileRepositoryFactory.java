package app.preview2;

import app.common2.TempFileCache;
import app.servicerequest2.DocumentApi;

import documents.DocumentService;

public final class PreviewFileRepositoryFactory implements qf0.a_2 {
    public final qf0.a_2<DocumentService> documentServiceProvider;
    public final qf0.a_2<DocumentApi> unifiedDocumentMapperProvider;
    public final qf0.a_2<TempFileCache> fileUtilsProvider;



    public PreviewFileRepositoryFactory(qf0.a_2<DocumentService> documentServiceProvider, qf0.a_2<DocumentApi> unifiedDocumentMapperProvider, qf0.a_2<TempFileCache> fileUtilsProvider) {
        this.documentServiceProvider = documentServiceProvider;
        this.unifiedDocumentMapperProvider = unifiedDocumentMapperProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public final Object get() {
        // A new repository is built per get(). Providers are read in constructor order: document
        // service, document API, file cache. The types differ, so reordering would not compile.
        return new PreviewFileRepository(this.documentServiceProvider.get(), this.unifiedDocumentMapperProvider.get(), this.fileUtilsProvider.get());
    }
}
