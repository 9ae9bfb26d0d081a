/*
 * Handles the outcome of a request for one document, identified by documentId, by updating shared
 * state on AddFilesViewModel. onSuccess marks the document deleted, drops it from addedDocs and
 * submits the service request once hasNoPendingChanges reports true. onError records the
 * document's position in deletedDocs and, on the first failure only, marks every added document as
 * uploaded again. Both paths clear the progress flag first and end by resetting hasChanges when
 * fileCache is empty.
 */
package app.appointments.viewmodel

import attachments.Attachment
import app.errordialog.ErrorDialogAction
import app.servicerequest.ServiceRequestApi
import app.upload.UploadItem
import kotlin.Pair

class DocumentUploadCallback(
    private val viewModel: AddFilesViewModel,
    private val documentId: String,
    private val showDialog: Boolean,
    private val forceRefresh: Boolean
) : ServiceRequestApi.ActionCallback {
    override fun onSuccess() {
        viewModel.uploadProgressState.value = Pair(documentId, false)
        viewModel.deleteDocEvent.value = documentId
        viewModel.setDocStatus(documentId, "DELETED")

        val addedDocs = viewModel.addedDocs
        // The break right after remove stops the loop from iterating a list it has just changed,
        // so only the first match is removed.
        for (addedDoc in addedDocs) {
            if ((addedDoc as Attachment).name == documentId) {
                addedDocs.remove(addedDoc)
                break
            }
        }
        if (viewModel.hasNoPendingChanges()) {
            viewModel.submitServiceRequest(
                viewModel.serviceRequestStatus ?: "",
                showDialog,
                forceRefresh
            )
        }
        if (viewModel.fileCache.count.get() == 0) {
            viewModel.hasChanges = false
        }
    }

    override fun onError(e: Throwable) {
        viewModel.uploadProgressState.value = Pair(documentId, false)
        // The position follows docsMap key order, and an id that is not a key gives -1, which is
        // still added.
        val index = viewModel.docsMap.keys.indexOf(documentId)
        viewModel.deletedDocs.add(index)

        // Because hasChanges gates this block, later errors only record their index until the
        // empty-cache check below resets it.
        if (!viewModel.hasChanges) {
            viewModel.hasChanges = true
            val addedDocs = viewModel.addedDocs
            for (addedDoc in addedDocs) {
                addedDoc as Attachment
                addedDoc.uploaded = true
                viewModel.setDocStatus(addedDoc.name, "UPLOADED")
            }
            viewModel.docListEvent.value = addedDocs as List<UploadItem>
            if (!viewModel.isTechnicalError(e)) {
                viewModel.handleError(
                    e,
                    ErrorDialogAction.DISMISS_ONLY
                )
            } else {
                if (viewModel.hasNoPendingChanges()) {
                    viewModel.submitServiceRequest(
                        viewModel.serviceRequestStatus ?: "",
                        showDialog,
                        forceRefresh
                    )
                }
            }
        }
        if (viewModel.fileCache.count.get() == 0) {
            viewModel.hasChanges = false
        }
    }
}
