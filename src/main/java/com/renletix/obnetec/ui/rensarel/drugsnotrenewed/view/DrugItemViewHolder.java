/*
 * Holds the views of one drug row: a title, yes and no buttons, and a details label with a note
 * field that is configured once when the holder is built.
 */
package com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import com.obnetec.customviews.ui.textinput.view.TextInputView;

public final class DrugItemViewHolder extends RecyclerView.ViewHolder {

    public interface ItemNoteListener {
    }

    public TextView titleView;
    public TextView yesButton;
    public TextView noButton;
    public TextView detailsLabel;
    public TextInputView noteInput;
    /**
     * Set by the adapter on each bind and read by ItemNoteTextWatcher. While it is null, note
     * edits are dropped.
     */
    public ItemNoteListener noteListener;

    public DrugItemViewHolder(View view) {
        super(view);

        titleView = view.findViewById(R.id.drug_title);
        yesButton = view.findViewById(R.id.drug_yes_button);
        noButton = view.findViewById(R.id.drug_no_button);
        detailsLabel = view.findViewById(R.id.drug_text_header);
        noteInput = view.findViewById(R.id.drug_note);

        detailsLabel.setText(R.string.drug_item_details_label);

        // The same 70 is the note's character cap and is formatted into both the hint and the
        // empty-error text.
        final int maxLength = 70;
        String hint = view.getContext().getString(R.string.document_hint, maxLength);
        String emptyError = view.getContext().getString(R.string.bubble_empty_error, maxLength);
        noteInput.setMaxCharacters(maxLength);
        noteInput.setAllowEmpty(false);
        noteInput.setEmptyErrorText(emptyError);
        noteInput.setFocusValidation(true);
        noteInput.showNearLimitWarning(hint, 90);
        noteInput.setTextColor(R.color.davy_grey);
        // The watcher writes typed text into whatever item noteListener points at when the edit
        // happens.
        noteInput.addTextWatcher(new ItemNoteTextWatcher(this));
    }
}
