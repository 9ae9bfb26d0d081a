/*
 * Handles the delete-comment button of a document row: it returns the row to the no-comment look,
 * which reverses ShowCommentInputClickListener and matches the empty-comment branch of
 * DocumentViewHolder.bind, and it clears the comment stored on the entry.
 */
package ui.documents;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.landevex.BiLogger;

import app.common2.KeyboardUtils;

import model.DocumentEntry;

import okhttp.tracing.ClickTrace;
import com.renletix.obnetec.R;

public final class CancelCommentClickListener implements View.OnClickListener {
    public final DocumentViewHolder holder;
    public final DocumentEntry entry;

    public CancelCommentClickListener(DocumentViewHolder holder, DocumentEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        // ClickTrace enter and exit bracket the handler, and the finally block makes the exit run
        // even if a step throws.
        ClickTrace.onClickEnter(v);

        try {
            BiLogger.logEvent("4229:4230:4255:1611");
            holder.textInput.setVisibility(View.GONE);
            holder.addCommentButton.setTextColor(ContextCompat.getColor(holder.context, R.color.acAzure));
            holder.addCommentButton.setEnabled(true);
            holder.deleteCommentButton.setVisibility(View.GONE);
            holder.textInput.onStart();
            entry.setComment("");
            KeyboardUtils.hideKeyboard(holder.itemView);
            holder.textInput.requestFocus();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
