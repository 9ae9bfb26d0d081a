/*
 * Forwards a tap on a document's remove button to the row's item view: it tags the item view with
 * the entry name and the remove button's id, then performs a click on it so that view's listener
 * can tell which entry and which control were used.
 */
package ui.documents;

import android.view.View;

import model.DocumentEntry;
import okhttp.tracing.ClickTrace;
import com.renletix.obnetec.R;

public final class DocumentRemoveClickListener implements View.OnClickListener {
    public final DocumentViewHolder holder;
    public final DocumentEntry entry;

    public DocumentRemoveClickListener(DocumentViewHolder holder, DocumentEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.onClickEnter(view);

        try {
            holder.itemView.setTag(R.layout.item_doc_loader, entry.name);
            holder.itemView.setTag(R.id.relativeLayoutItem, R.id.btn_removeDoc);
            holder.itemView.performClick();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
