/*
 * Does for an Attachment row in UploadItemViewHolder what DocumentRemoveClickListener does for a
 * document row: it tags the item view with the attachment's name and the remove button's id, then
 * performs a click on that view.
 */
package ui.documents;

import android.view.View;

import attachments.Attachment;
import okhttp.tracing.ClickTrace;
import com.renletix.obnetec.R;

public final class ItemRemoveClickListener implements View.OnClickListener {
    public final UploadItemViewHolder viewHolder;
    public final Attachment item;

    public ItemRemoveClickListener(UploadItemViewHolder viewHolder, Attachment item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickTrace.onClickEnter(v);

        try {
            viewHolder.itemView.setTag(R.layout.item_doc_loader, item.name);
            viewHolder.itemView.setTag(R.id.relativeLayoutItem, R.id.btn_removeDoc);
            viewHolder.itemView.performClick();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
