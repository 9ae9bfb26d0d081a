/*
 * Shows a tappable time field whose state lives in a TimeSelectionState presenter. Each
 * constructor stores the context and then inflates the layout, binds the title, container, icon
 * and value views, and loads a default error message. The tap listener is set on the inflated
 * root. toggle reads and writes the presenter's timeSelected value.
 */
package com.renletix.obnetec.ui.custom.time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.timepicker.TimePickerClickListener;
import app.timepicker.TimeSelectionState;
import com.renletix.obnetec.R;

public class TimePickerMVVM extends LinearLayout {

    public TimeSelectionState presenter;

    /**
     * Stays 0 unless assigned from outside this class.
     */
    public int hour;

    public int minute;

    public String errorMessage;

    public TextView valueTextView;

    public ImageView iconView;

    public View root;

    public ConstraintLayout container;

    public TextView titleTextView;

    public Context context;

    public LifecycleOwner lifecycleOwner;

    public TimePickerMVVM(Context context) {
        super(context);
        // Assigned before initViews, which reads this.context to load the error message.
        this.context = context;
        initViews();
    }

    public TimePickerMVVM(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TimePickerMVVM(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.view_time_picker_mvvm, this, true);

        titleTextView = root.findViewById(R.id.title_text_view_2);
        container = root.findViewById(R.id.picker_view);
        iconView = root.findViewById(R.id.plus_icon);
        valueTextView = root.findViewById(R.id.error_text_view);

        errorMessage = context.getString(R.string.time_picker_mvvm_error_message);

        // Taps anywhere on the inflated root go to a TimePickerClickListener that gets this view.
        root.setOnClickListener(new TimePickerClickListener(TimePickerMVVM.this));
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final boolean toggle() {
        TimeSelectionState timeState = presenter;
        // A null value counts as false.
        boolean isTimeSelected = timeState.timeSelected.getValue() != null && timeState.timeSelected.getValue();
        // Writes back the same value that was read, so a null in timeSelected becomes false. The
        // presenter must be set before this is called.
        timeState.timeSelected.setValue(isTimeSelected);
        return isTimeSelected;
    }
}
