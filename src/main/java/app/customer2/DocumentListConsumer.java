/*
 * Relays the outcome of a document list load for one EntityType to MyDocumentsViewModel. Kind 0
 * handles the Throwable of a failed load, and any other kind handles the List of a successful one.
 */
package app.customer2;

import app.documents3.EntityType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class DocumentListConsumer implements Consumer {
    /**
     * 0 marks the failure callback and every other value the success callback, so both can be
     * built from the same view model and entity type.
     */
    public final int kind;
    public final EntityType myDocument;
    public final MyDocumentsViewModel myDocumentsViewModel;

    public DocumentListConsumer(MyDocumentsViewModel viewModel, EntityType entityType, int kind) {
        this.kind = kind;
        this.myDocumentsViewModel = viewModel;
        this.myDocument = entityType;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MyDocumentsViewModel failedViewModel = this.myDocumentsViewModel;
                EntityType failedDocument = this.myDocument;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(failedViewModel, "this$0");
                Intrinsics.checkNotNullParameter(failedDocument, "$myDocument");
                // The Throwable itself is not passed on; only the entity type reaches onDataError.
                failedViewModel.onDataError(failedDocument);
                return;
            default:
                MyDocumentsViewModel loadedViewModel = this.myDocumentsViewModel;
                EntityType loadedDocuments = this.myDocument;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(loadedViewModel, "this$0");
                Intrinsics.checkNotNullParameter(loadedDocuments, "$myDocuments");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The received list is passed together with the entity type it was loaded for.
                loadedViewModel.onDataReceived(loadedDocuments, list);
                return;
        }
    }
}
