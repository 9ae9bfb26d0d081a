/*
 * Handles the result of deleting one document, identified by requestId, for the medicine approval
 * presenter. Both paths clear the document's selection in the repository. Success also removes the
 * document and marks it "DELETED". In edit mode, the presenter's progressTracker and
 * uploadFailureHandled flag are shared by every callback of a batch. Each callback decrements the
 * tracker, and reaching zero resets the flag so the next batch can report a failure again.
 */
package app.medicinerequest;

import com.renletix.obnetec.R;
import java.util.ArrayList;

import app.errordialog.ErrorDialogAction;

import app.servicerequest.ServiceRequestApi;

import app.obligation.ui2.FunctionalCallback;

import attachments.Attachment;

import app.upload.UploadItem;

import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestPresenter;

public final class DeleteRequestCallback implements ServiceRequestApi.ActionCallback {
    public final MedicineApprovalRequestPresenter presenter;
    public final String requestId;

    public DeleteRequestCallback(MedicineApprovalRequestPresenter presenter, String requestId) {
        this.presenter = presenter;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess() {
        presenter.docsRepository.setItemSelected(requestId, false);
        presenter.docsRepository.removeItem(requestId);
        presenter.setDocStatus(requestId, "DELETED");
        if (presenter.editMode) {
            // drop the deleted file from the pending uploads
            for (int i = 0; i < presenter.deletedAttachments.size(); i++) {
                Attachment attachment = (Attachment) presenter.deletedAttachments.get(i);
                // Attachments are matched by name against requestId, and only the first match
                // leaves the queue.
                if (attachment.name.equals(requestId)) {
                    presenter.deletedAttachments.remove(attachment);
                    break;
                }
            }
            // When the presenter reports no pending changes, the request is sent with the title
            // and description it stored earlier.
            if (MedicineApprovalRequestPresenter.hasNoPendingChanges(presenter)) {
                presenter.sendRequest(presenter.pendingTitle, presenter.pendingDescription);
            }
            if (presenter.editMode && presenter.progressTracker.decrement() == 0) {
                presenter.uploadFailureHandled = false;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ErrorDialogAction action = ErrorDialogAction.DISMISS_ONLY;
        presenter.docsRepository.setItemSelected(requestId, false);
        if (presenter.editMode) {
            // the failure is handled once for the whole batch of pending uploads
            if (!presenter.uploadFailureHandled) {
                // The flag is set before the work below, so later failures in the same batch skip
                // this block and only decrement the tracker.
                presenter.uploadFailureHandled = true;
                // Every queued attachment is flagged uploaded, given status "UPLOADED" and added
                // back to the repository before the queue is cleared.
                for (UploadItem item : (ArrayList<UploadItem>) presenter.deletedAttachments) {
                    Attachment attachment = (Attachment) item;
                    attachment.uploaded = true;
                    presenter.setDocStatus(attachment.name, "UPLOADED");
                }
                presenter.docsRepository.addItems(presenter.deletedAttachments);
                presenter.deletedAttachments.clear();
                if (presenter.isTechnicalError(throwable)) {
                    ((MedicineApprovalRequestFragment) presenter.view).showRetryDialog(R.string.failed_to_edit_document, FunctionalCallback.DISMISS_ONLY);
                } else {
                    presenter.handleError(throwable, action);
                }
            }
            if (presenter.progressTracker.decrement() == 0) {
                presenter.uploadFailureHandled = false;
            }
        } else {
            presenter.handleError(throwable, action);
        }
    }
}
