/*
 * Reacts to the result of one attachment removal request by updating the refund presenter's shared
 * state. On success the item leaves the selection and is marked "DELETED". In edit mode it also
 * leaves removedAttachments, may trigger the submit, and counts down the presenter's counter. On
 * an edit-mode failure, the first failure while not uploading puts every pending removal back and
 * reports the error once.
 */
package app.refund.callbacks;

import com.renletix.obnetec.R;
import java.util.ArrayList;
import java.util.Objects;

import attachments.Attachment;
import app.upload.UploadItem;
import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;

public final class AttachmentUploadCallback
        implements ServiceRequestApi.ActionCallback
{
    public final CreateEditRefundRequestPresenterImpl presenter;
    public final String                         attachmentId;

    public AttachmentUploadCallback(CreateEditRefundRequestPresenterImpl presenter, String attachmentId)
    {
        this.presenter    = presenter;
        this.attachmentId = attachmentId;
    }

    @Override
    public final void onSuccess()
    {
        CreateEditRefundRequestPresenterImpl presenter = this.presenter;
        String id = this.attachmentId;
        
        // Throws a NullPointerException at once if the callback was built without a presenter,
        // before any state is changed.
        Objects.requireNonNull(presenter);
        
        // The item is unselected before it is taken out of the selection list.
        presenter.selectionPresenter.setItemSelected(id, false);
        presenter.selectionPresenter.removeItem(id);
        presenter.setDocumentStatus(id, "DELETED");
        
        if(presenter.editMode)
        {
            // Entries are matched by name against the attachment id, and only the first match is
            // removed. The break stops the index loop right after the removal, so it never walks
            // the shifted list.
            for(int i = 0; i < presenter.removedAttachments.size(); i++)
            {
                Attachment attachment = presenter.removedAttachments.get(i);
                if(attachment.name.equals(id))
                {
                    presenter.removedAttachments.remove(attachment);
                    break;
                }
            }
            // Submits once allDocumentsReady reports nothing pending; the submit comes before this
            // result is counted down.
            if(CreateEditRefundRequestPresenterImpl.allDocumentsReady(presenter))
            {
                presenter.submitRequest(presenter.primaryContact, presenter.secondaryContact);
            }
            // Each edit-mode success counts down once. When the last outstanding result brings the
            // counter to 0, uploading is cleared so a later batch can report errors again.
            if(presenter.editMode && presenter.counter.decrement() == 0)
            {
                presenter.uploading = false;
            }
        }
    }
    
    @Override
    public final void onError(Throwable t)
    {
        CreateEditRefundRequestPresenterImpl presenter = this.presenter;
        String id = this.attachmentId;
        
        Objects.requireNonNull(presenter);
        
        presenter.selectionPresenter.setItemSelected(id, false);
        if(presenter.editMode)
        {
            // uploading guards against reporting more than once per batch. If three removals fail,
            // the first sets it, restores the list and shows one dialog, and the other two go
            // straight to the countdown.
            if(!presenter.uploading)
            {
                presenter.uploading = true;
                if(presenter.editMode)
                {
                    // Each pending removal is flagged as uploaded, its status set back to
                    // "UPLOADED", and then returned to the selection.
                    for(UploadItem uploadItem : presenter.removedAttachments)
                    {
                        Attachment attachment = (Attachment) uploadItem;
                        attachment.uploaded = true;
                        presenter.setDocumentStatus(attachment.name, "UPLOADED");
                    }
                    // A copy is handed over because the list is cleared on the next line.
                    presenter.selectionPresenter.addItems(new ArrayList<UploadItem>(presenter.removedAttachments));
                    presenter.removedAttachments.clear();
                }
                // Technical errors get a retry dialog; any other error goes to handleError.
                if(presenter.isTechnicalError(t))
                {
                    ((CreateEditRefundRequestFragment) presenter.view).showRetryDialog(R.string.failed_to_edit_document, ui.dialog2.DialogButtonActions.V);
                } else
                {
                    presenter.handleError(t);
                }
            }
            // Counts down on every edit-mode failure, guarded or not, so the counter still reaches
            // 0 when several results fail.
            if(presenter.counter.decrement() == 0)
            {
                presenter.uploading = false;
            }
        } else
        {
            // Outside edit mode there is no batch to restore, so the error is passed straight on.
            presenter.handleError(t);
        }
    }
}
