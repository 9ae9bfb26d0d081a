/*
 * Turns a file string chosen for upload into two records: a DocumentEntry posted on the view
 * model's documentEvent, and a DocWithComment marked SHOULD_BE_UPLOADED stored in docsMap under
 * its docId. It then asks the view model to load the file.
 */
package app.lanrirex;

import androidx.lifecycle.Observer;

import model.doc.DocWithComment;
import app.documents.DocumentUploadViewModel;
import model.DocumentEntry;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class DocumentUploadObserver implements Observer<String> {

    public final AppointmentFilesFragment fragment;

    public DocumentUploadObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(String str) {
        DocumentUploadViewModel viewModel = this.fragment.getViewModel();
        Intrinsics.checkNotNull(str);
        Objects.requireNonNull(viewModel);
        DocumentEntry documentEntry = new DocumentEntry(str, true, "", false);
        viewModel.documentEvent.setValue(documentEntry);
        DocWithComment docWithComment = new DocWithComment(str, "SHOULD_BE_UPLOADED", false, "", "");
        Map docsMap = viewModel.docsMap;
        // This check comes after documentEvent was set, so an unset map still leaves the new entry
        // posted when the exception is thrown.
        if (docsMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
            throw null;
        }
        String docId = docWithComment.docId;
        Intrinsics.checkNotNullExpressionValue(docId, "newDoc.docId");
        // put replaces any record already stored under the same docId, so only the newest one is
        // kept.
        docsMap.put(docId, docWithComment);
        viewModel.loadFile(str);
    }
}
