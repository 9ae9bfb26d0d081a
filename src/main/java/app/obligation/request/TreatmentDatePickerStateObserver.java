/*
 * Observer that switches the treatment date picker between its error look and its normal look from
 * a Boolean emission.
 */
package app.obligation.request;

import android.view.View;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentDatePickerStateObserver implements Observer {
    public final ObligationRequestFragment fragment;


    public TreatmentDatePickerStateObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Object shouldShowError) {
        ObligationRequestFragment fragment = this.fragment;
        // Only an explicit true shows the error; false and null both restore the normal
        // background.
        if (shouldShowError != null && (Boolean) shouldShowError) {
            TreatmentDatePicker picker = fragment.treatmentDatePickerView;
            if (picker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
                throw null;
            }

            picker.showError();
        } else {
            View pickerView = fragment.treatmentDatePickerView;
            if (pickerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
                throw null;
            }

            // The normal look is restored by setting a fixed background drawable on the
            // picker_view found within the picker view or its descendants. This replaces whatever
            // background the error state applied.
            pickerView.findViewById(R.id.picker_view).setBackgroundResource(R.drawable.ic_text_limit_watcher_background_2);
        }
    }
}
