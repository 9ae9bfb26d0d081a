package com.renletix.obnetec.ui.custom.checkableitemslist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.garlavik.CheckableItem;
import app.garlavik.CheckableItemViewHolder;
import app.garlavik.GarlaVikViewModel;
import app.garlavik.ItemActionClickListener;

import com.renletix.obnetec.R;

import app.renrelix.WhoJoinFragment;

import okhttp.tracing.ClickTrace;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * Binding and getItemCount read items, while toggles look labels up in viewModel.items by
 * position. Both lists must have the same order for a click to reach the right label.
 */
public final class GarlaVikAdapter extends RecyclerView.Adapter {

    public RecyclerView recyclerView;
    public GarlaVikCallback callback;
    public List<CheckableItem> items;

    public GarlaVikAdapter(final RecyclerView recyclerView, final GarlaVikCallback callback, final List<CheckableItem> items) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // For every item of the list, inflate the corresponding layout
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkable_item, parent, false);
        return new CheckableItemViewHolder(inflatedView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        CheckableItemViewHolder checkableItemViewHolder = (CheckableItemViewHolder) viewHolder;

        final CheckableItem item = items.get(position);

        // Bind data to the view holder
        checkableItemViewHolder.textView.setText(item.code);
        // The checkbox shows item.enabled. item.selected decides whether the row can be interacted
        // with.
        checkableItemViewHolder.checkBox.setChecked(item.enabled);
        // Holders are recycled, so accessibility is reset on every bind. Otherwise a row
        // previously hidden by the marker subtitle would stay hidden.
        checkableItemViewHolder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        checkableItemViewHolder.textView.setContentDescription(null);

        if (!item.selected) {
            // Disable the item view and checkbox if the item is not selected
            checkableItemViewHolder.textView.setTextColor(
                    ResourcesCompat.getColor(checkableItemViewHolder.itemView.getContext().getResources(), R.color.black_36, null));
            if (!TextUtils.isEmpty(item.subtitle)) {
                // If the item has a subtitle, set its content description
                if (!item.subtitle.equals("NOT_READ_CONTENT_DESCRIPTION")) {
                    checkableItemViewHolder.textView.setContentDescription(item.subtitle);
                } else {
                    // If the subtitle is a special constant, clear the content description and hide the item view and its children from accessibility
                    checkableItemViewHolder.textView.setContentDescription("");
                    checkableItemViewHolder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                }
            }
            checkableItemViewHolder.checkBox.setEnabled(false);
            checkableItemViewHolder.itemView.setOnClickListener(null);
        } else {
            // Enable the item view and checkbox if the item is selected
            checkableItemViewHolder.textView.setTextColor(
                    ResourcesCompat.getColor(checkableItemViewHolder.itemView.getContext().getResources(), R.color.black, null));
            checkableItemViewHolder.checkBox.setEnabled(true);
            checkableItemViewHolder.checkBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Set a click listener to the item view
            checkableItemViewHolder.itemView.setOnClickListener(new ItemActionClickListener(this, checkableItemViewHolder, position));
        }
    }

    public static void onItemClicked(GarlaVikAdapter garlaVikAdapter, CheckableItemViewHolder checkableItemViewHolder, int i, View v) {
        ClickTrace.onClickEnter(v);
        try {
            garlaVikAdapter.toggleItemSelection(checkableItemViewHolder, i);
        } finally {
            ClickTrace.onClickExit();
        }
    }

    private void toggleItemSelection(final CheckableItemViewHolder holder, final int position) {
        // Toggle the current checkbox state
        final boolean checked = !holder.checkBox.isChecked();
        holder.checkBox.setChecked(checked);

        // callback must be a GarlaVikList.
        final GarlaVikViewModel viewModel = ((GarlaVikList) callback).viewModel;

        // Select or Deselect Item based on current selected state
        if (checked) {
            viewModel.selectedItems.add(viewModel.items.getValue().get(position).label);
        } else {
            viewModel.selectedItems.remove(viewModel.items.getValue().get(position).label);
        }

        // When a count is set, the selection is complete only at exactly that count
        if (viewModel.selectedCount > 0) {
            if (viewModel.selectedItems.size() == viewModel.selectedCount) {
                viewModel.allChecked.setValue(true);
            } else {
                viewModel.allChecked.setValue(false);
            }
        }
        // Unlike toggleSelectAll, a missing selection listener is allowed here.
        if (viewModel.selection != null) {
            ((WhoJoinFragment) viewModel.selection).viewModel.showError.setValue(false);
        }
    }

    /**
     * Only checkbox views of rows with selected set are changed. selectedItems and hasSelection
     * are not updated here.
     */
    public final void setAllCheckboxesChecked(final boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    CheckBox itemCheckbox = holder.itemView.findViewById(R.id.item_checkbox);
                    itemCheckbox.setChecked(checked);
                }
            }
        }
    }

    // Method to get the item count
    @Override
    public final int getItemCount() {
        return items.size();
    }

    public interface GarlaVikCallback {
        // No methods defined in this interface
    }
}
