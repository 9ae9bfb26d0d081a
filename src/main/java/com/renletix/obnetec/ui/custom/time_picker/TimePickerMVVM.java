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

/**
 * Time field with a title, a value line and an icon; clicks on the root go to
 * TimePickerClickListener.
 */
public class TimePickerMVVM extends LinearLayout {

    public TimeSelectionState presenter;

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
        // context is stored before initViews because initViews reads the default error message
        // through it.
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
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        root = layoutInflater.inflate(2131558888, this, true);

        titleTextView = root.findViewById(2131363508);
        container = root.findViewById(2131362240);
        iconView = root.findViewById(2131362575);
        valueTextView = root.findViewById(2131363452);

        // Default message until setErrorMessage replaces it.
        errorMessage = context.getString(2132018943);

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
        // A null value counts as false and is written back as false; a true value stays true.
        boolean isTimeSelected = timeState.timeSelected.getValue() != null && timeState.timeSelected.getValue();
        timeState.timeSelected.setValue(isTimeSelected);
        return isTimeSelected;
    }
}
