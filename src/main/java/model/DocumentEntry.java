package model;

import app.adapter.ItemBinder;
import attachments.Attachment;
import com.renletix.obnetec.R;

/**
 * An uploaded document row with the member's comment on it. An approved document's comment is
 * read-only; the comment it was loaded with is kept to tell whether it changed.
 */
public class DocumentEntry extends Attachment {

    public String comment;
    public final String originalComment;
    public final boolean approved;
    public boolean commentValid = true;
    public boolean needsValidation;

    public DocumentEntry(String docId, boolean uploaded, String comment, boolean approved) {
        super(docId, uploaded, null, null, false);
        this.comment = comment;
        this.originalComment = comment;
        this.approved = approved;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentValid(boolean valid) {
        this.commentValid = valid;
    }

    @Override
    public int getLayoutId(ItemBinder binder) {
        return R.layout.item_doc_with_comment_loader;
    }
}
