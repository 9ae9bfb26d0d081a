/*
 * Swaps a document's temporary id for its final id. Each event is a Pair of (docId, tempDocId).
 * The observer finds the matching entry in the fragment's document list and re-keys docsMap from
 * the temporary id to the final one. It then renames both the doc and the attachment and asks the
 * view model to load the file under the new id. If either lookup misses, the temporary id is
 * reported as a failed upload instead.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import app.documents.DocumentUploadViewModel;

import attachments.Attachment;
import model.DocumentEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import model.doc.Doc;
import model.doc.DocWithComment;

public final class DocumentRenameObserver
        implements Observer {
    public final AppointmentFilesFragment fragment;

    public DocumentRenameObserver(AppointmentFilesFragment paramAppointmentFilesFragment) {
        fragment = paramAppointmentFilesFragment;
    }

    @Override
    public final void onChanged(Object paramT) {
        Pair pair = (Pair) paramT;
        AppointmentFilesFragment localAppointmentFilesFragment = fragment;
        AppointmentFilesFragment.Companion companion = AppointmentFilesFragment.Companion;
        DocumentUploadViewModel localDocumentUploadViewModel = localAppointmentFilesFragment.getViewModel();
        String str1 = (String) pair.getFirst();
        String str2 = (String) pair.getSecond();
        // The list is searched by the temporary id, not the final one.
        ArrayList<DocumentEntry> docs = fragment.getDocsWithComments();
        Intrinsics.checkNotNullParameter(str1, "docId");
        Intrinsics.checkNotNullParameter(str2, "tempDocId");
        Attachment attachment = localDocumentUploadViewModel.findDocumentEntry(docs, str2);
        LinkedHashMap<String, DocWithComment> docsMap = localDocumentUploadViewModel.docsMap;
        if (docsMap != null) {
            // Both the map key and the list entry must exist; if either is missing, nothing is
            // renamed.
            if ((docsMap.get(str2) != null) && (attachment != null)) {
                LinkedHashMap renameMap = localDocumentUploadViewModel.docsMap;
                if (renameMap != null) {
                    Object removed = renameMap.remove(str2);
                    Intrinsics.checkNotNull(removed);
                    // Removing and then putting moves the doc to the end of the LinkedHashMap's
                    // order. With the pair (D7, tmp-1), {tmp-1: A, tmp-2: B} becomes {tmp-2: B,
                    // D7: A}.
                    renameMap.put(str1, removed);
                    LinkedHashMap<String, DocWithComment> lookupMap = localDocumentUploadViewModel.docsMap;
                    if (lookupMap != null) {
                        Doc doc = lookupMap.get(str1);
                        if (doc != null) {
                            doc.docId = str1;
                        }
                        attachment.name = str1;
                        // This runs only after the map, the doc and the attachment all carry the
                        // final id.
                        localDocumentUploadViewModel.loadFile(str1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                throw null;
            }
            localDocumentUploadViewModel.onDocumentUploadFailed(str2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("docsMap");
        throw null;
    }
}
