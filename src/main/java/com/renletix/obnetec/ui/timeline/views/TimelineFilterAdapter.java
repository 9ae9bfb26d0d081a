/*
 * Renders the filter rows of the filter bottom sheet and applies a tapped row to the timeline's
 * view model. Each row shows its title; a selected row also gets blue text and a check mark, and
 * the first and last rows get extra padding. A tap follows the callback to the sheet, its
 * controller and the host TimelineActivity, then clears the search query. For the test results
 * category the tap selects a test-result type or year. For any other category it marks the tapped
 * item selected, applies its filter and publishes a ToolbarFilterItem.
 */
package com.renletix.obnetec.ui.timeline.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.errordialog.ErrorDialogAction;
import app.timeline2.TimelineBottomSheetItem;
import app.timeline2.TimelineBottomSheetTab;
import app.timeline2.TimelineCategory;
import app.timeline2.TestResultBottomSheetItem;
import app.timeline2.ToolbarFilterItem;
import app.timeline2.BottomSheetItem;
import app.common2.DensityUtils;
import app.detail2.DetailViewModel;

public final class TimelineFilterAdapter extends RecyclerView.Adapter {

    public interface FilterSheetCallback {
    }

    public List<BottomSheetItem> items;
    public FilterSheetCallback callback;

    /**
     * The list is stored as given, so changes made to it elsewhere show up on the next bind.
     */
    public TimelineFilterAdapter(List<BottomSheetItem> items, FilterSheetCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.timeline_filter_item, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        FilterItemViewHolder itemHolder = (FilterItemViewHolder) holder;
        BottomSheetItem item = items.get(position);

        itemHolder.titleView.setText(item.getTitle());
        // The description joins the desc_mark_as_selected string, a space and the title just set
        // on the view.
        String accessibility =
                itemHolder.titleView.getContext().getString(R.string.desc_mark_as_selected) + " "
                + itemHolder.titleView.getText();
        itemHolder.titleView.setContentDescription(accessibility);
        if (item.isSelected()) {
            applySelectedState(itemHolder.titleView, itemHolder.checkView);
        }
        else {
            applyUnselectedState(itemHolder.titleView, itemHolder.checkView);
        }
        // Holders are recycled, so every position sets its padding. The first row gets 24dp top
        // and 12dp bottom, the last row 12dp top and 24dp bottom, both with zero horizontal
        // padding. Middle rows restore the layout's own padding. With a single row, only the
        // first-row branch applies.
        if (position == 0) {
            int topPadding = Math.round(DensityUtils.dpToPx(24f));
            int bottomPadding = Math.round(DensityUtils.dpToPx(12f));
            itemHolder.container.setPadding(0, topPadding, 0, bottomPadding);
        }
        else if (position == items.size() - 1) {
            int topPadding = Math.round(DensityUtils.dpToPx(12f));
            int bottomPadding = Math.round(DensityUtils.dpToPx(24f));
            itemHolder.container.setPadding(0, topPadding, 0, bottomPadding);
        }
        else {
            itemHolder.container.setPadding(itemHolder.defaultPaddingLeft, itemHolder.defaultPaddingTop,
                    itemHolder.defaultPaddingRight, itemHolder.defaultPaddingBottom);
        }

        // The listener captures the position passed to this bind.
        itemHolder.itemView.setOnClickListener(v -> handleItemClick(position));
    }

    private void applySelectedState(TextView titleView, ImageView checkView) {
        titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.primary_blue));
        checkView.setVisibility(View.VISIBLE);
    }

    private void applyUnselectedState(TextView titleView, ImageView checkView) {
        titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.dark_gray_text));
        // INVISIBLE keeps the check mark's space, so titles line up whether or not a row is
        // selected.
        checkView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reaches the view model by casting callback to FilterBottomSheet, its host to
     * BottomSheetController and that controller's activity to TimelineActivity; a null at any link
     * makes the tap do nothing.
     */
    private void handleItemClick(int position) {
        if (callback != null) {
            FilterBottomSheet.FilterSheetHost bottomSheetController =
                    ((FilterBottomSheet) callback).bottomSheetController;
            if (bottomSheetController != null) {
                BottomSheetController.TimelineSheetHost activity =
                        ((BottomSheetController) bottomSheetController).activity;
                if (activity != null) {
                    DetailViewModel viewModel = ((TimelineActivity) activity).viewModel;
                    // Clears the search query before any filter is applied.
                    viewModel.updateQuery("");
                    TimelineCategory currentCategory = viewModel.selectedType.getValue();
                    TimelineCategory testResults = TimelineCategory.TEST_RESULTS;
                    if (currentCategory == testResults) {
                        try {
                            // For test results, two flags choose which list the position indexes.
                            // If isLoadingDetails is true, the position indexes the type list;
                            // otherwise, if isNextEnabled is true, it indexes the year list. With
                            // both false the tap changes nothing. A null flag value or an
                            // out-of-range position throws and is reported below.
                            boolean primaryShown = viewModel.isLoadingDetails.getValue().booleanValue();
                            boolean secondaryShown = viewModel.isNextEnabled.getValue().booleanValue();
                            TimelineBottomSheetTab tab = viewModel.itemsByType.get(testResults);
                            if (primaryShown) {
                                // Records the tapped type index before selecting that type.
                                viewModel.selectedIndex = position;
                                viewModel.selectType(
                                        (TestResultBottomSheetItem) tab.typeBottomSheetItems.get(position), tab);
                            }
                            else if (secondaryShown) {
                                viewModel.selectItem(
                                        (TestResultBottomSheetItem) tab.yearBottomSheetItems.get(position), tab);
                            }
                        } catch (Exception exception) {
                            String message = String.format(
                                    "Failed to handleTestResultFilterBottomSheetItemClicked at index: %d",
                                    Integer.valueOf(position));
                            // Reports the failure through the view model with a dismiss-only
                            // dialog action instead of letting it propagate.
                            viewModel.handleError(new TechnicalException(message), ErrorDialogAction.DISMISS_ONLY);
                        }
                    }
                    else {
                        // Stores the group for the current category as currentGroup; a category
                        // with no group throws a NullPointerException here.
                        List<BottomSheetItem> tabItems = (viewModel.currentGroup =
                                viewModel.itemsByType.get(viewModel.selectedType.getValue())).typeBottomSheetItems;
                        // Clears every row first so only the tapped one ends up selected. Example:
                        // with three rows and a tap on position 1, rows 0 and 2 are cleared, row 1
                        // is set, and row 1's filterId is applied.
                        for (BottomSheetItem tabItem : tabItems) {
                            tabItem.setSelected(false);
                        }
                        TimelineBottomSheetItem selectedItem = (TimelineBottomSheetItem) tabItems.get(position);
                        selectedItem.selected = true;
                        viewModel.applyFilter(selectedItem.filterId);
                        // Builds a type-only toolbar label: the year line is hidden and yearFilter
                        // is -1.
                        ToolbarFilterItem filterItem = new ToolbarFilterItem();
                        filterItem.shouldShowType = true;
                        filterItem.typeTitle = selectedItem.title;
                        filterItem.typeFilterId = selectedItem.filterId;
                        filterItem.shouldShowYear = false;
                        filterItem.yearFilter = -1;
                        viewModel.uiState.setValue(filterItem);
                        // Resets isLoadingDetails; the test-results branch above leaves it
                        // unchanged.
                        viewModel.isLoadingDetails.setValue(Boolean.FALSE);
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row views and the container padding from the inflated layout, captured once at
     * creation and restored by onBindViewHolder for middle rows.
     */
    public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView checkView;
        public ConstraintLayout container;
        private final int defaultPaddingLeft;
        private final int defaultPaddingTop;
        private final int defaultPaddingRight;
        private final int defaultPaddingBottom;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            checkView = itemView.findViewById(R.id.icon_check);
            container = itemView.findViewById(R.id.filtersItemContainer);
            defaultPaddingLeft = container.getPaddingLeft();
            defaultPaddingTop = container.getPaddingTop();
            defaultPaddingRight = container.getPaddingRight();
            defaultPaddingBottom = container.getPaddingBottom();
        }
    }
}
