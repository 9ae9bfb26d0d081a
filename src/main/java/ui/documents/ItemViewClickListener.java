package ui.documents;

import android.view.View;

import attachments.Attachment;
import okhttp.tracing.ClickTrace;
import com.renletix.obnetec.R;

/**
 * Forwards a tap on the item body to the row's own click handler, which reads the entry and the
 * clicked view from tags.
 */
public final class ItemViewClickListener implements View.OnClickListener {
    public final UploadItemViewHolder viewHolder;
    public final Attachment item;

    public ItemViewClickListener(UploadItemViewHolder viewHolder, Attachment item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickTrace.onClickEnter(v);

        try {
            // The item view's click handler reads the entry id and the id of the clicked view from these tags
            viewHolder.itemView.setTag(R.layout.item_doc_loader, item.name);
            // The second tag holds relativeLayoutItem itself, marking a body tap rather than a
            // remove tap.
            viewHolder.itemView.setTag(R.id.relativeLayoutItem, R.id.relativeLayoutItem);
            // The tags must be set before performClick, because the handler runs synchronously
            // inside this call.
            viewHolder.itemView.performClick();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
