/*
 * Keeps a document entry's comment and its validity in step with the comment field on every edit,
 * then signals the row's item view by tagging it and performing a click on it.
 */
package ui.documents;

import android.text.Editable;
import android.text.TextWatcher;

import model.DocumentEntry;
import com.renletix.obnetec.R;

public final class CommentTextWatcher implements TextWatcher {
    public final DocumentEntry entry;
    public final DocumentViewHolder holder;

    public CommentTextWatcher(DocumentEntry entry, DocumentViewHolder holder) {
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The raw text, with any surrounding blanks, is what gets stored; the trim below only
        // decides validity.
        this.entry.setComment(s.toString());
        String text = s.toString();
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;

        // Trim leading and trailing characters up to and including the space character
        while (start <= end) {
            // Characters at or below space count as blank, so "  ab " gives start 2 and end 3; an
            // empty or all-blank text ends with start past end and yields an empty string.
            boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';

            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++start;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --end;
            }
        }

        String trimmed = text.subSequence(start, end + 1).toString();
        // A blank comment counts as valid whatever the input reports; only non-blank text is
        // checked with isValid.
        boolean valid = trimmed.length() == 0 || this.holder.textInput.isValid();

        this.entry.setCommentValid(valid);
        this.holder.itemView.setTag(R.layout.item_doc_loader, this.entry.name);
        this.holder.itemView.setTag(R.id.relativeLayoutItem, R.id.l_textInput);
        this.holder.itemView.performClick();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
