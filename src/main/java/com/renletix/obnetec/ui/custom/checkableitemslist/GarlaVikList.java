package com.renletix.obnetec.ui.custom.checkableitemslist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garlavik.CheckableItem;
import app.garlavik.CheckableItemClickListener;
import app.garlavik.GarlaVikViewModel;

import app.ui4.ClickHandler;

import com.renletix.obnetec.R;

import app.renrelix.WhoJoinFragment;

import decoration.ListDividerDecoration;

import okhttp.tracing.ClickTrace;

import timber.log.Timber;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * A view that displays a list of checkable items.
 */
public class GarlaVikList extends ConstraintLayout implements GarlaVikAdapter.GarlaVikCallback {

    /**
     * lifecycleOwner and viewModel are set after construction. toggleSelectAll and
     * setCheckableItemClickListener require viewModel to be non-null.
     */
    public LifecycleOwner lifecycleOwner;


    public GarlaVikViewModel viewModel;
    public RecyclerView itemsRecyclerView;

    public ConstraintLayout selectAllRow;
    public CheckBox selectAllCheckBox;

    public GarlaVikAdapter adapter;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Constructs a new GarlaVikList with the given context.
     *
     * @param context The context in which to create the view.
     */
    public GarlaVikList(final Context context) {
        this(context, null);
    }

    /**
     * Constructs a new GarlaVikList with the given context and attributes.
     *
     * @param context The context in which to create the view.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public GarlaVikList(final Context context, final AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    /**
     * Constructs a new GarlaVikList with the given context, attributes, and style resource.
     *
     * @param context The context in which to create the view.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @param defStyle The style resource to apply to this view.
     */
    public GarlaVikList(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // With attachToRoot true, inflate returns this view, so root lookups search the inflated
        // children.
        final View root = layoutInflater.inflate(R.layout.checkable_items_list, this, true);

        selectAllRow = root.findViewById(R.id.select_all_row);
        selectAllCheckBox = selectAllRow.findViewById(R.id.select_all_checkbox);
        // Select-all is driven by clicks on the whole row. The new state is read from
        // selectAllCheckBox.
        selectAllRow.setOnClickListener(new ClickHandler(this, 22));

        itemsRecyclerView = root.findViewById(R.id.checkable_items_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        itemsRecyclerView.setLayoutManager(linearLayoutManager);

        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.divider, null);

        // The divider is added only if the drawable resolves. Nested scrolling is turned off only
        // in the same branch, so it stays on when the drawable is missing.
        if (getContext() != null && drawable != null) {
            final ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getContext(), 1);
            // No divider is drawn below the final row.
            dividerItemDecoration.drawLastDivider = false;
            dividerItemDecoration.setDrawable(drawable);
            itemsRecyclerView.addItemDecoration(dividerItemDecoration);
            itemsRecyclerView.setNestedScrollingEnabled(false);
        }

    }

    /**
     * onClickExit runs in finally, so enter and exit stay paired even if the toggle throws.
     */
    public static void onSelectAllRowClicked(GarlaVikList garlaVikList, View v) {
        ClickTrace.onClickEnter(v);
        try {
            garlaVikList.toggleSelectAll();
        } finally {
            ClickTrace.onClickExit();
        }
    }

    /**
     * The target state is the inverse of the checkbox's current state. This method does not change
     * the checkbox itself.
     */
    private void toggleSelectAll() {
        // Toggle the checkbox state
        boolean isSelected = !selectAllCheckBox.isChecked();
        ((WhoJoinFragment) viewModel.selection).viewModel.showError.setValue(false);

        if (isSelected) {
            // Select all items
            viewModel.allChecked.setValue(true);
            viewModel.selectAllEnabled.setValue(true);
            // items must already hold a non-null list. Only entries whose selected flag is set are
            // added to selectedItems.
            List<CheckableItem> allItems = viewModel.items.getValue();
            for (int i = 0; i < allItems.size(); i++) {
                CheckableItem item = allItems.get(i);
                if (item.selected) {
                    viewModel.selectedItems.add(item.label);
                }
            }
        } else {
            // Deselect all items
            viewModel.allChecked.setValue(false);
            // Deselecting posts null to events and empties selectedItems.
            viewModel.selectionChanged.setValue(null);
            viewModel.selectedItems.clear();
        }
    }

    /**
     * Removes observers from the lifecycleOwner to prevent memory leaks when the view is detached.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Remove Observers
        try {
            // If viewModel is null, the exception is logged and no observer is removed.
            viewModel.items.removeObservers(lifecycleOwner);
            viewModel.selectAllEnabled.removeObservers(lifecycleOwner);
            viewModel.allChecked.removeObservers(lifecycleOwner);
            viewModel.selectAllVisibility.removeObservers(lifecycleOwner);
        } catch (NullPointerException e) {
            Timber.tag("GarlaVikList").log(Log.WARN, e);
        }
    }

    /**
     * Sets the CheckableItemClickListener for this view.
     *
     * @param listener The listener to set.
     */
    public void setCheckableItemClickListener(final CheckableItemClickListener listener) {
        viewModel.selection = listener;
    }
}
