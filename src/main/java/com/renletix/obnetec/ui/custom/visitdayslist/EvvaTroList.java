package com.renletix.obnetec.ui.custom.visitdayslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.appointment.ui.LayoutHeightAdjuster;
import app.appointment.ui.EvvaTroAdapterListener;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import evvatro.VisitDayBase;
import evvatro.EvvaTroViewModel;

/**
 * Vertical list with one VisitDayView per evvaTro entry. Each child's index equals its list
 * index, and onDayExpansionChanged relies on that.
 */
public class EvvaTroList extends LinearLayout implements VisitDayView.VisitDayParent {

    public WeakReference<View> anchorView;
    public OnVisitSelectedListener listener;
    public List<VisitDayBase> evvaTro;
    public LifecycleOwner lifecycleOwner;
    public EvvaTroViewModel viewModel;

    public EvvaTroList(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EvvaTroList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EvvaTroList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }


    /**
     * Rebuilds all rows from scratch. evvaTro must be non-null, and an empty list leaves no
     * rows. The visible flag must be set before bind, because bind reads it to show or hide the
     * arrow.
     */
    public final void rebuildDayViews(){
        removeAllViews();
        // A single day is shown without the expand arrow
        if (evvaTro.size() == 1) {
            VisitDayView visitDayView = new VisitDayView(getContext());
            evvaTro.get(0).visible = false;
            visitDayView.bind(evvaTro.get(0), this);
            addView(visitDayView);
            return;
        }
        for (int i = 0; i < evvaTro.size(); i++) {
            VisitDayView visitDayView = new VisitDayView(getContext());
            evvaTro.get(i).visible = true;
            visitDayView.bind(evvaTro.get(i), this);
            addView(visitDayView);

        }
    }

    /**
     * listener must be a EvvaTroAdapterListener or the cast throws. Each expand adds another
     * LayoutHeightAdjuster to the row.
     */
    public final void onDayExpansionChanged(VisitDayView visitDayView, boolean expanded) {
        if (listener != null) {
            int visitDayIndex = indexOfChild(visitDayView);
            Date date = evvaTro.get(visitDayIndex).date;
            evvaTro.size();
            ((EvvaTroAdapterListener) listener).owner.
                appointmentViewModel.updateDateSelection(date, expanded);
            if (expanded) {
                visitDayView.addOnLayoutChangeListener(
                        new LayoutHeightAdjuster((EvvaTroAdapterListener) listener));
            }
        }
    }

    /** A picked hour goes to the view model as the chosen appointment time. */
    public final void onHourSelected(Date date) {
        if (listener != null) {
            ((EvvaTroAdapterListener) listener).owner.appointmentViewModel.onStartDateSelected(date);
        }
    }

    public void setOnVisitSelectedListener(OnVisitSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // viewModel must be set before detach; there is no null guard here.
        viewModel.days.removeObservers(lifecycleOwner);
    }

    public interface OnVisitSelectedListener {
    }

}
