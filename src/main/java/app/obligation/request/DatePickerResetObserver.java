/*
 * Observer that clears the fragment's treatment date picker whenever its LiveData fires, ignoring
 * the emitted value. It wipes the stored date, tells the date listener the date is now null,
 * blanks the shown text and notifies the display listener, then shows the reset text from
 * resources.
 */
package app.obligation.request;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import app.startup.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerResetObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public DatePickerResetObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object ignoredValue) {
        Void ignored = (Void) ignoredValue;

        ObligationRequestFragment fragment = this.fragment;

        TreatmentDatePicker picker = fragment.treatmentDatePickerView;

        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
            throw null;
        }

        picker.date = null;
        // When a listener is set, the cast below requires it to be a CallbackDispatcher; it is
        // told the date is now null.
        final TreatmentDatePicker.OnDatePickedListener listener = picker.datePickedListener;
        if (listener != null) {
            ((CallbackDispatcher) listener).onDateSelected(null);
        }

        picker.displayTextView.setText("");
        final TreatmentDatePicker.OnDisplayDateListener displayDateListener = picker.displayDateListener;
        if (displayDateListener != null) {
            displayDateListener.onDateDisplayed();
        }

        // The field is read and checked again, and the reset text then replaces the blank text set
        // just above.
        TreatmentDatePicker updatedPicker = fragment.treatmentDatePickerView;
        if (updatedPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
            throw null;
        }

        updatedPicker.updateDisplayedDate(fragment.getString(R.string.date_picker_reset_text));
    }
}
