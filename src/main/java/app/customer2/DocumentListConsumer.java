package app.customer2;

import app.documents3.EntityType;

import eg0.j_2;

import java.util.List;

import ye0.e_2;

/**
 * Consumer for a document list load. Kind 0 handles a failure, and any other value handles the
 * received list.
 */
public final class DocumentListConsumer implements e_2 {
    public final int kind;
    public final EntityType myDocument;
    public final MyDocumentsViewModel myDocumentsViewModel;

    public DocumentListConsumer(MyDocumentsViewModel viewModel, EntityType entityType, int i) {
        this.kind = i;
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
                j_2.g(failedViewModel, "this$0");
                j_2.g(failedDocument, "$myDocument");
                // A failure is reported per entity type, so other types keep their data.
                failedViewModel.onDataError(failedDocument);
                return;
            default:
                MyDocumentsViewModel loadedViewModel = this.myDocumentsViewModel;
                EntityType loadedDocuments = this.myDocument;
                List list = (List) obj;
                j_2.g(loadedViewModel, "this$0");
                j_2.g(loadedDocuments, "$myDocuments");
                j_2.f(list, "it");
                // The list is handed over together with the entity type it was requested for.
                loadedViewModel.onDataReceived(loadedDocuments, list);
                return;
        }
    }
}
