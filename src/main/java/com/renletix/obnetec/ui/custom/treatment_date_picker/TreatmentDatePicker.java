/*
 * Date field that opens a DatePickerDialog from its container and shows the chosen date as text. A
 * picked date goes from the dialog's listener to presenter.selectDate. setDate stores a date,
 * formats it with dateFormat, displays it, has the presenter validate the displayed text, and then
 * notifies the display and picked listeners in that order. The presenter also drives the error
 * state through showError and hideError, and the view starts it on attach and destroys it on
 * detach.
 */
package com.renletix.obnetec.ui.custom.treatment_date_picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common2.FormatUtils;


import com.renletix.obnetec.R;
import datepicker.DatePickerScreen;
import datepicker.DatePickerView2;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class TreatmentDatePicker extends LinearLayout implements DatePickerScreen {

    public DatePickerView2 presenter;

    public TextView displayTextView;

    public OnShowDialogListener showDialogListener;

    public OnDatePickedListener datePickedListener;

    /**
     * Null until setDate runs.
     */
    public Date date;

    public DatePickerDialog datePickerDialog;

    public String dateFormat;

    public ImageView iconView;

    public TextView titleView;

    /**
     * Receives the open-dialog click, the error background and any accessibility delegate.
     */
    public ConstraintLayout container;

    public String errorMessage;

    /**
     * 0 means no custom icon was set; hideError then uses the default treatment-date icon.
     */
    public int iconResourceId;

    public View root;

    public OnDisplayDateListener displayDateListener;

    public Context context;

    public TreatmentDatePicker(Context context) {
        this(context, null);
    }

    public TreatmentDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreatmentDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        root = LayoutInflater.from(context).inflate(R.layout.view_treatment_date_picker, this, true);
        displayTextView = root.findViewById(R.id.display_text_view);
        container = root.findViewById(R.id.picker_view);
        iconView = root.findViewById(R.id.plus_icon);
        titleView = root.findViewById(R.id.error_text_view);
        // "dd/MM/yy" shows 5 March 2024 as 05/03/24.
        setDateFormatToDisplay("dd/MM/yy");
        this.errorMessage = this.context.getString(R.string.treatment_date_picker_error_message);
        // The listener keeps a reference to this view and reads datePickerDialog only when tapped,
        // so creating the dialog after this line is enough.
        container.setOnClickListener(new OpenDatePickerListener(TreatmentDatePicker.this));
        // Init date picker
        Calendar calendar = Calendar.getInstance();
        // dateSetListener is a field initializer, so it already holds its value when the
        // constructor body runs. The dialog opens on today's date until the user picks another.
        datePickerDialog =
                new DatePickerDialog(
                        this.context,
                        dateSetListener,
                        calendar.get(Calendar.YEAR) ,
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

    }

    public final void updateDisplayedDate(String date){
        displayTextView.setText(date);
        // Validates the text as displayed, not the Date object, and needs a presenter set
        // beforehand.
        presenter.validate(displayTextView.getText().toString(),true);
        if (displayDateListener != null)
            displayDateListener.onDateDisplayed();
    }

    @Override
    public void setDate(Date date){
        this.date = date;
        // Display and validation happen before the picked listener is told.
        updateDisplayedDate(FormatUtils.formatDateHebrew(date, dateFormat));
        if (datePickedListener != null)
            datePickedListener.onDateSelected(date);
    }

    public Date getDate(){
        return date;
    }

    public void setDateFormatToDisplay(String format){
        this.dateFormat = format;
    }

    public void setMinDate(Date minDate){
        // Takes epoch milliseconds; a null date throws before the picker is touched.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
    }

    public void setMaxDate(Date maxDate){
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
    }

    public DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The month arrives zero-based from the DatePicker (0 is January) and is
                    // handed over unchanged.
                    presenter.selectDate(year, month, dayOfMonth);
                }
            };

    public void setOnShowDialogListener(OnShowDialogListener showDialogListener){
        this.showDialogListener = showDialogListener;
    }

    public void setOnDatePickedListener(OnDatePickedListener datePickedListener){
        this.datePickedListener = datePickedListener;
    }

    public void setImageViewIconResourceID(int iconResourceID){
        this.iconResourceId = iconResourceID;
        iconView.setImageResource(iconResourceID);
    }

    @Override
    public final void hideError() {
        container.setBackgroundResource(R.drawable.ic_time_button_state_background);
        titleView.setVisibility(GONE);
        // Restores the custom icon from setImageViewIconResourceID, or the default when none was
        // set, reversing the icon swap made by showError.
        int iconResourceIdToUse = iconResourceId == 0 ? R.drawable.ic_treatment_date_picker : iconResourceId;
        iconView.setImageResource(iconResourceIdToUse);
    }

    @Override
    public final void showError() {
        // The error message is set as text and, prefixed with the error announcement string, used
        // both as content description and as an immediate spoken announcement.
        container.setBackgroundResource(R.drawable.ic_text_limit_watcher_background_2);
        titleView.setVisibility(VISIBLE);
        titleView.setText(errorMessage);
        titleView.setContentDescription(context.getString(R.string.error_announcement) + " " + errorMessage);
        iconView.setImageResource(R.drawable.ic_treatment_date_picker_icon_view);
        titleView.announceForAccessibility(context.getString(R.string.error_announcement) + " " + errorMessage);
    }

    @Override
    public final void showDateText(Date date) {
        // Uses a fixed "dd/MM/yy" pattern, so it ignores a format given to setDateFormatToDisplay.
        this.announceForAccessibility(new SimpleDateFormat("dd/MM/yy").format(date));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            if (presenter != null)
                presenter.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs in the layout editor preview too, since only the attach path checks isInEditMode.
        if (presenter != null)
            presenter.destroy();
    }

    public String getDisplayText(){
        return displayTextView.getText().toString();
    }

    public interface OnShowDialogListener{
    }

    public interface OnDatePickedListener {
        void onDateSelected(Date date);
    }

    public void setAccessibilityDelegate(AccessibilityDelegateCompat accessibilityDelegate){
        // Put on the container, since that is the part the user taps, not on this outer layout.
        ViewCompat.setAccessibilityDelegate(container, accessibilityDelegate);
    }

    public interface OnDisplayDateListener{
        void onDateDisplayed();
    }

    public void setDisplayDateListener(OnDisplayDateListener displayDateListener) {
        this.displayDateListener = displayDateListener;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void setPresenter(DatePickerView2 presenter) {
        this.presenter = Objects.requireNonNull(presenter);
    }
}
