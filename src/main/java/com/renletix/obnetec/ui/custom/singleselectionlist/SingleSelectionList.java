/*
 * Turns a tap on one of its child rows into a single-choice pick for the appointment screen.
 * onClick takes the index of the tapped child and writes it into selectionState. If a listener is
 * set, onClick also reaches that listener's owning AppointmentFragment, reports the mapped hours
 * preference and the raw index to the fragment's view model, and hides the bottom sheet. The
 * layout direction is always vertical, and an optional dimension attribute is read from XML.
 */
package com.renletix.obnetec.ui.custom.singleselectionlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.renletix.obnetec.R;

import app.selection.SelectionState;

import app.appointment.ui.AppointmentFragment;
import app.appointment.ui.SingleSelectionConfirmListener;

import app.appointments.search.AppointmentSearchContract;

import okhttp.tracing.ClickTrace;

public class SingleSelectionList extends LinearLayout implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Must be a SingleSelectionConfirmListener, because onClick casts it to that type to reach the
     * owning fragment.
     */
    public OnItemSelectedListener onItemSelectedListener;

    /**
     * Must be assigned before the first click, since onClick writes to it without a null check.
     */
    public SelectionState selectionState;

    public int selectedIndex;

    /**
     * Whole pixels, read from XML by the constructors that take attributes, and 0 when built from
     * code.
     */
    public int dimension = 0;

    public LifecycleOwner lifecycleOwner;


    public SingleSelectionList(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SingleSelectionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimension = readDimension(attrs);
        setOrientation(VERTICAL);
    }

    public SingleSelectionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimension = readDimension(attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Reads the first attribute of the SingleSelectionList styleable, defaulting to 0, and rounds
     * it to the nearest pixel (12.6 gives 13). The TypedArray is recycled in the finally block so
     * it is released even if reading fails.
     */
    public final int readDimension(AttributeSet attrs) {
        TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, R.styleable.SingleSelectionList, 0, 0);
        try {
            return Math.round(attributesArray.getDimension(0, 0));
        }finally {
            attributesArray.recycle();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.begin(view);
        try {
            // Get clicked item index
            int clickedChildIndex = indexOfChild(view);

            // Set selection index as clicked item index
            selectionState.selectedIndex.setValue(clickedChildIndex);

            // Pass the selection on to the listener's screen
            if (onItemSelectedListener != null) {
                AppointmentFragment fragment = ((SingleSelectionConfirmListener) onItemSelectedListener).owner;
                AppointmentSearchContract presenter = fragment.appointmentViewModel;
                // The index is first mapped to an hours preference and reported, and only after
                // the sheet is hidden is the raw index reported as well.
                presenter.onHoursPreferenceSelected(presenter.mapIndexToHoursPreference(clickedChildIndex));
                fragment.hideBottomSheet();
                fragment.appointmentViewModel.onHoursIndexSelected(clickedChildIndex);
            }
        } finally {
            ClickTrace.end();
        }
    }

    // Listeners
    public interface OnItemSelectedListener {
    }
}
