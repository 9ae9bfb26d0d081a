/*
 * Copies each edit of a drug row's note into the ListItem that row is bound to, found through the
 * holder's noteListener.
 */
package com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks2.CallbackDispatcher;

import model.ListItem;

public final class ItemNoteTextWatcher implements TextWatcher {
    public final DrugItemViewHolder holder;

    public ItemNoteTextWatcher(DrugItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //  not used.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //  not used.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The listener is read when each edit happens, so a rebind switches the target item. While
        // it is null, as during binding, the edit is not stored.
        DrugItemViewHolder.ItemNoteListener listener = holder.noteListener;
        if (listener != null) {
            ((ListItem) ((CallbackDispatcher) listener).target).note = s.toString();
        }
    }
}
