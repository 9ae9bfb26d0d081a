/*
 * Binds a list of ListItem answers to drug rows, each with mutually exclusive yes and no toggles
 * and a note field shown only for no. Binding copies the title, selections and note from the item
 * into the reused holder, rewires click handlers, validates a visible note and stores the result
 * in item.valid. Clicks write the new selection straight back into the ListItem, so the list
 * remains the source of state when rows are recycled. When a SelectionListener is given, it must
 * be a FragmentSelectionListener, whose fragment supplies member ids for logged events.
 */
package com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.landevex.BiLogger;

import app.callbacks2.CallbackDispatcher;

import app.insurance2.InsuranceClickListener;

import app.common2.KeyboardUtils;

import com.renletix.obnetec.R;
import model.ListItem;

import okhttp.tracing.ClickTrace;

import java.util.List;

public final class DrugsNotRenewedAdapter extends RecyclerView.Adapter {

    public interface SelectionListener {
    }

    /**
     * Held by reference; clicks and binding change its items in place.
     */
    public List<ListItem> items;
    public SelectionListener listener;

    /**
     * With no listener, clicks skip event logging but still change selections.
     */
    public DrugsNotRenewedAdapter(List<ListItem> items) {
        this(items, null);
    }

    public DrugsNotRenewedAdapter(List<ListItem> items, SelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drugs_not_renewed, parent, false);

        return new DrugItemViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrugItemViewHolder drugHolder = ((DrugItemViewHolder) holder);
        ListItem item = items.get(position);

        drugHolder.itemView.setClickable(true);
        drugHolder.itemView.setFocusable(true);

        /*
         * Make sure not to notify this changes in any real data
         */
        drugHolder.noteListener = null;

        drugHolder.titleView.setText(item.title);
        drugHolder.noButton.setSelected(item.noSelected);
        drugHolder.yesButton.setSelected(item.yesSelected);
        // The watcher sees this text change but finds no listener, so the item previously bound to
        // this recycled holder keeps its own note.
        drugHolder.noteInput.setText(item.note);

        // Visibility follows the no state just set, so a recycled row never keeps another item's
        // open note.
        setDetailsVisible(drugHolder, drugHolder.noButton.isSelected());

        // From here on, typed text goes to this item's note through ItemNoteTextWatcher, which
        // reads the dispatcher's target.
        drugHolder.noteListener = new CallbackDispatcher(item, 2);

        drugHolder.yesButton.setSelected(item.yesSelected);
        // The lambda captures this bind's holder and item, and the next bind replaces it.
        drugHolder.yesButton.setOnClickListener(view -> {
            ClickTrace.enter(view);
            try {
                onYesClicked(drugHolder, item);
            } finally {
                ClickTrace.exit();
            }
        });

        drugHolder.noButton.setSelected(item.noSelected);
        drugHolder.noButton.setOnClickListener(new InsuranceClickListener(this, drugHolder, item, position, 1));

        // Characters in this class are set as forbidden, with the forbidden-notes message as their
        // error.
        drugHolder.noteInput.setForbiddenChars("[&/<>{}|~]",
                drugHolder.itemView.getContext().getString(R.string.doctor_request_forbidden_notes_error_message));
        // Only a visible note, meaning one under a selected no, is validated here.
        if (drugHolder.noteInput.getVisibility() == View.VISIBLE) {
            drugHolder.noteInput.validate();
        }

        // Refreshed on every bind. DrugsNotRenewedFragment checks this flag for items answered no.
        item.valid = drugHolder.noteInput.isValid();
    }

    /**
     * Toggles yes from the button's current state. If no was on, it is cleared, the details
     * collapse and the keyboard is hidden.
     */
    private void onYesClicked(DrugItemViewHolder holder, ListItem item) {
        if (listener != null) {
            FragmentSelectionListener listener = (FragmentSelectionListener) this.listener;

            BiLogger.logEventWithIds(
                    "1972:2005:2092:2093:1611",
                    String.valueOf(listener.fragment.garnoTorViewModel.memberIdCode),
                    listener.fragment.garnoTorViewModel.memberId);
        }
        // The new value is the opposite of the button state, not of the item field, so the two
        // must agree before the click.
        item.yesSelected = !holder.yesButton.isSelected();

        holder.yesButton.setSelected(item.yesSelected);
        if (holder.noButton.isSelected()) {
            item.noSelected = false;
            holder.noButton.setSelected(false);
            setDetailsVisible(holder, false);

            KeyboardUtils.hideKeyboard(holder.noteInput);
        }
    }

    /**
     * Mirror of onYesClicked for no: a selected yes is cleared, and the details open exactly when
     * no ends up selected.
     */
    private void onNoClicked(DrugItemViewHolder holder, ListItem item) {
        if (listener != null) {
            FragmentSelectionListener listener = (FragmentSelectionListener) this.listener;

            BiLogger.logEventWithIds(
                    "1972:2005:2092:2094:1611",
                    String.valueOf(listener.fragment.garnoTorViewModel.memberIdCode),
                    listener.fragment.garnoTorViewModel.memberId);
        }
        item.noSelected = !holder.noButton.isSelected();
        holder.noButton.setSelected(item.noSelected);
        if (holder.yesButton.isSelected()) {
            item.yesSelected = false;
            holder.yesButton.setSelected(false);
        } else {

            // Reached only when yes was off. For example, with both toggles off, a click turns no
            // on and hides the keyboard.
            KeyboardUtils.hideKeyboard(holder.noteInput);
        }
        setDetailsVisible(holder, holder.noButton.isSelected());
    }

    /**
     * Called on bind and on clicks, so the label and note always share one visibility.
     */
    public final void setDetailsVisible(DrugItemViewHolder holder, boolean visible) {
        if (visible) {
            holder.detailsLabel.setVisibility(View.VISIBLE);
            holder.noteInput.setVisibility(View.VISIBLE);
        } else {
            holder.detailsLabel.setVisibility(View.GONE);
            holder.noteInput.setVisibility(View.GONE);
            holder.noteInput.onStart();
        }
    }

    /**
     * Routes to onNoClicked, with ClickTrace.exit in finally so it runs even if the handler
     * throws.
     */
    public static void handleNoClick(DrugsNotRenewedAdapter adapter, DrugItemViewHolder holder, ListItem item, int position, View view) {
        ClickTrace.enter(view);
        try {
            adapter.onNoClicked(holder, item);
        } finally {
            ClickTrace.exit();
        }
    }
}
