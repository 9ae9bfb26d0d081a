/*
 * Wraps one reusable FilterBottomSheet. The constructor creates the sheet and links the sheet back
 * to this controller. showSheet loads the header resources and rows into the sheet before showing
 * it, and dismissIfShowing closes it.
 */
package com.renletix.obnetec.ui.timeline.views;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.timeline2.BottomSheetItem;

public final class BottomSheetController implements FilterBottomSheet.FilterSheetHost {

    public final TimelineSheetHost activity;
    public FilterBottomSheet sheet;

    public interface TimelineSheetHost {

    }

    public BottomSheetController(TimelineSheetHost activity) {
        this.activity = activity;
        sheet = new FilterBottomSheet();
        sheet.bottomSheetController = this;
    }

    public final void dismissIfShowing() {
        // Dismisses only when a dialog exists, is visible and is not already being removed, so
        // calling this on a hidden or closing sheet does nothing.
        if (sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing() && !sheet.isRemoving()) {
            sheet.dismiss();
        }
    }

    public final void showSheet(AppCompatActivity activity, int icon, int title, List<BottomSheetItem> items) {
        sheet.titleRes = title;
        sheet.iconRes = icon;
        sheet.items = items;
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }
}
