/*
 * Registers a newly posted temporary document id. It publishes a DocumentEntry for the id, stores
 * a DocWithComment with status SHOULD_BE_UPLOADED in docsMap, and then posts the id with TRUE on
 * uploadResultEvent.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import app.documents.DocumentUploadViewModel;

import model.DocumentEntry;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import model.doc.Doc;
import model.doc.DocWithComment;

public final class NewDocumentObserver implements Observer {
    public final AppointmentFilesFragment fragment;

    public NewDocumentObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
        fragment = paramAppointmentFilesFragment;
    }

    @Override
    public final void onChanged(Object paramT) {
        String tempDocId = (String) paramT;
        AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
        DocumentUploadViewModel localDocumentUploadViewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(tempDocId, "it");
        DocumentEntry entry = new DocumentEntry(tempDocId, true, "", false);
        // The entry is published before docsMap is checked, so an unassigned map still leaves this
        // entry emitted before the throw.
        localDocumentUploadViewModel.documentEvent.setValue(entry);
        Doc newDoc = new DocWithComment(tempDocId, "SHOULD_BE_UPLOADED", false, "", "");
        Map localMap = localDocumentUploadViewModel.docsMap;
        if (localMap != null) {
            String docId = newDoc.docId;
            Intrinsics.checkNotNullExpressionValue(docId, "newDoc.docId");
            // The map is keyed by newDoc.docId, and an entry already under that key is replaced.
            localMap.put(docId, newDoc);
            // Reported as loading, (tempDocId, TRUE), only after the map entry exists.
            localDocumentUploadViewModel.uploadResultEvent.setValue(new Pair<>(tempDocId, Boolean.TRUE));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("docsMap");
        throw null;
    }
}
