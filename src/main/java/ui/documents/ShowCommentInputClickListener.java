/*
 * Opens the comment field of a document row: it shows the field and the delete button, switches
 * the add button to its other color and disables it, and moves focus into the edit text, which
 * matches the non-empty-comment branch of DocumentViewHolder.bind and is undone by
 * CancelCommentClickListener.
 */
package ui.documents;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.landevex.BiLogger;

import com.renletix.obnetec.R;
import okhttp.tracing.ClickTrace;

public final class ShowCommentInputClickListener implements View.OnClickListener {
    public final DocumentViewHolder holder;

    public ShowCommentInputClickListener(DocumentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ClickTrace.onClickEnter(v);

        try {
            BiLogger.logEvent("4229:4230:4254:1611");
            holder.deleteCommentButton.setVisibility(View.VISIBLE);
            holder.textInput.setVisibility(View.VISIBLE);
            holder.addCommentButton.setTextColor(ContextCompat.getColor(holder.context, R.color.show_comment_input_click_context_compat));
            holder.addCommentButton.setEnabled(false);
            holder.editText.requestFocus();
        } finally {
            ClickTrace.onClickExit();
        }
    }
}
