/*
 * Turns a file name into a preview file. It asks the document API for the PDF under that name,
 * then flat-maps the reply through a FunctionDispatcher built from this repository and the number
 * 5, so the returned Single carries the result.
 */
package app.preview2;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.common2.TempFileCache;
import app.elsavik.FunctionDispatcher;
import app.servicerequest2.DocumentApi;

import documents.DocumentService;

import io.reactivex.Single;

public final class PreviewFileRepository {
    public DocumentService documentService;
    public DocumentApi unifiedDocumentMapper;
    public TempFileCache fileUtils;

    public PreviewFileRepository(DocumentService documentService, DocumentApi unifiedDocumentMapper, TempFileCache fileUtils) {
        this.documentService = documentService;
        this.unifiedDocumentMapper = unifiedDocumentMapper;
        this.fileUtils = fileUtils;
    }

    /**
     * Nothing is fetched until the returned Single is subscribed, and a failed fetchPdf skips the
     * flatMap and goes straight to the subscriber.
     */
    public final Single<PreviewFile> getPreviewFile(String fileName) {
        return this.unifiedDocumentMapper
                .fetchPdf(fileName)
                .flatMap(new FunctionDispatcher(this, 5));
    }
}
