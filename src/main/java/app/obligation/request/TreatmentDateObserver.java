/*
 * Observer that updates the spoken description of the date question box when the selected
 * treatment date changes. A null date yields the plain date description; otherwise the picker's
 * current display text and the chosen word are appended.
 */
package app.obligation.request;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TreatmentDateObserver implements Observer {
    public final ObligationRequestFragment fragment;

    public TreatmentDateObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Date date = (Date) obj;
        ObligationRequestFragment fragment = this.fragment;
        View pickerView = fragment.treatmentDatePickerView;
        if (pickerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
            throw null;
        }
        // The box is looked up from the picker's root view by the picker_view id, and the cast
        // requires it to be a ConstraintLayout.
        View questionBox = (ConstraintLayout) pickerView.getRootView().findViewById(R.id.picker_view);

        String description;
        if (date == null) {
            description = fragment.getString(R.string.date_content_description);
        } else {
            StringBuilder builder = new StringBuilder()
                    .append(fragment.getString(R.string.date_content_description)).append(", ");
            TreatmentDatePicker picker = fragment.treatmentDatePickerView;
            if (picker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
                throw null;
            }
            // The emitted Date is not formatted here. The text comes from the picker: description,
            // comma and space, display text, a space, then the chosen word.
            description = builder.append(picker.getDisplayText()).append(' ')
                    .append(fragment.getString(R.string.chosen)).toString();
        }
        questionBox.setContentDescription(description);
    }
}
