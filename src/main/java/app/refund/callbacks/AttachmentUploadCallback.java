package app.refund.callbacks;

import java.util.ArrayList;
import java.util.Objects;

import attachments.Attachment;
import app.upload.UploadItem;
import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;

/**
 * Completion callback for a single attachment, identified by attachmentId.
 */
public final class AttachmentUploadCallback
        implements ServiceRequestApi.ActionCallback
{
    public final CreateEditRefundRequestPresenter presenter;
    public final String                         attachmentId;

    public AttachmentUploadCallback(CreateEditRefundRequestPresenter presenter, String attachmentId)
    {
        this.presenter    = presenter;
        this.attachmentId = attachmentId;
    }

    @Override
    public final void onSuccess()
    {
        CreateEditRefundRequestPresenter presenter = this.presenter;
        String id = this.attachmentId;
        
        Objects.requireNonNull(presenter);
        
        // The attachment's uploading flag is cleared before it is removed and marked DELETED.
        presenter.uploadManager.setUploading(id, false);
        presenter.uploadManager.removeAttachment(id);
        presenter.updateStatus(id, "DELETED");
        
        if(presenter.attachmentsEnabled)
        {
            // Only the first queued upload with this id is removed. Breaking right after the
            // removal keeps the indexed loop from skipping elements.
            for(int i = 0; i < presenter.uploads.size(); i++)
            {
                Attachment attachment = (Attachment) presenter.uploads.get(i);
                if(attachment.name.equals(id))
                {
                    presenter.uploads.remove(attachment);
                    break;
                }
            }
            if(CreateEditRefundRequestPresenter.needsRefresh(presenter))
            {
                presenter.refreshForm(presenter.formKey, presenter.formValue);
            }
            // The uploading flag is cleared only when no requests remain pending.
            if(presenter.attachmentsEnabled && presenter.pendingCount.count() == 0)
            {
                presenter.uploading = false;
            }
        }
    }
    
    @Override
    public final void onError(Throwable t)
    {
        CreateEditRefundRequestPresenter presenter = this.presenter;
        String id = this.attachmentId;
        
        Objects.requireNonNull(presenter);
        
        presenter.uploadManager.setUploading(id, false);
        if(presenter.attachmentsEnabled)
        {
            // The uploading flag lets only the first failure in a batch do the bulk handling
            // below. Later failures only clear their own flag.
            if(!presenter.uploading)
            {
                presenter.uploading = true;
                if(presenter.attachmentsEnabled)
                {
                    // Each queued upload is marked UPLOADED and handed to the upload manager, then
                    // the queue is emptied.
                    for(UploadItem uploadItem : (ArrayList<UploadItem>) presenter.uploads)
                    {
                        Attachment attachment = (Attachment) uploadItem;
                        attachment.uploaded = true;
                        presenter.updateStatus(attachment.name, "UPLOADED");
                    }
                    presenter.uploadManager.addAttachments(presenter.uploads);
                    presenter.uploads.clear();
                }
                if(presenter.isTechnicalError(t))
                {
                    ((CreateEditRefundRequestFragment) presenter.view).showErrorDialog(2132017940, com.couchbase.lite.b_2.V);
                } else
                {
                    presenter.handleError(t);
                }
            }
            if(presenter.pendingCount.count() == 0)
            {
                presenter.uploading = false;
            }
        } else
        {
            // With attachments disabled, every error goes straight to the presenter.
            presenter.handleError(t);
        }
    }
}
