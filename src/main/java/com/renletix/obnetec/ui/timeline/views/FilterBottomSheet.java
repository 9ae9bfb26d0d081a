/*
 * Shows a titled bottom sheet of filter rows. onViewCreated finds the header and list views, and
 * onActivityCreated fills them from iconRes, titleRes and items, which must be set before the
 * sheet is shown. A TimelineFilterAdapter renders the rows and receives this sheet as its
 * callback. A dismiss or a cancel sets the host activity's isLoadingDetails flag to false.
 */
package com.renletix.obnetec.ui.timeline.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renletix.obnetec.R;

import java.util.List;

import app.timeline2.BottomSheetItem;

public class FilterBottomSheet extends BottomSheetDialogFragment
        implements TimelineFilterAdapter.FilterSheetCallback {

    public List<BottomSheetItem> items;
    public int iconRes;
    public int titleRes;
    public RecyclerView recyclerView;
    public TextView headerText;
    public ImageView iconView;

    /**
     * Set by BottomSheetController. onDismiss, onCancel and the adapter cast it to
     * BottomSheetController and cast its activity to TimelineActivity, so any other host type
     * throws a ClassCastException.
     */
    public FilterSheetHost bottomSheetController;

    public interface FilterSheetHost {
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_filter_bottom_sheet, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerText = view.findViewById(R.id.header_text);
        iconView = view.findViewById(R.id.header_icon);
        recyclerView = view.findViewById(R.id.filter_items_recycler_view);
        // A vertical linear layout; without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Reads the fields that BottomSheetController.showSheet assigned and the header views
        // found in onViewCreated, which runs earlier in the fragment lifecycle.
        super.onActivityCreated(savedInstanceState);
        headerText.setText(titleRes);
        iconView.setImageResource(iconRes);
        TimelineFilterAdapter adapter = new TimelineFilterAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sets the flag through the controller chain; a null controller or a null host leaves the
        // view model untouched.
        if (bottomSheetController != null) {
            BottomSheetController.TimelineSheetHost activity =
                    ((BottomSheetController) bottomSheetController).activity;
            if (activity != null) {
                ((TimelineActivity) activity).viewModel.isLoadingDetails.setValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Same reset as in onDismiss, here for a cancel such as a back press or a tap outside the
        // sheet.
        if (bottomSheetController != null) {
            BottomSheetController.TimelineSheetHost activity =
                    ((BottomSheetController) bottomSheetController).activity;
            if (activity != null) {
                ((TimelineActivity) activity).viewModel.isLoadingDetails.setValue(Boolean.FALSE);
            }
        }
    }
}
