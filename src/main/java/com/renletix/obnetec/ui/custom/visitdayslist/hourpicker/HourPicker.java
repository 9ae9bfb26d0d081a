/*
 * A RecyclerView that lists hour labels. setupPicker, run from every constructor, gives it its
 * layout manager and an empty adapter, and VisitDayView.bind later swaps in a filled one.
 */
package com.renletix.obnetec.ui.custom.visitdayslist.hourpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import decoration.GridSpacingDecoration;

import hours.HourAdapter;
import hours.HourLayoutManager;

import java.util.ArrayList;

public class HourPicker extends RecyclerView {

    public HourPicker(Context context) {
        super(context);
        setupPicker();
    }

    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPicker();
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPicker();
    }

    /**
     * The item animator is turned off so adapter swaps redraw without animation. The placeholder
     * HourAdapter holds no items and a null click listener until bind replaces it.
     */
    public final void setupPicker() {
        setLayoutManager(new HourLayoutManager(getContext()));
        setItemAnimator(null);
        setAdapter(new HourAdapter(new ArrayList<>(), null));
    }

    private ItemDecoration getItemDecoration() {
        return new GridSpacingDecoration(4, 50, false);
    }

    public interface OnHourSelectedListener {
        void onHourSelected(View view, int position);
    }
}
