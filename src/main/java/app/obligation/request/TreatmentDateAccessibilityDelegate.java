/*
 * Accessibility delegate that, whenever node info is built for its host, adds one of two actions
 * given at construction, depending on whether the fragment's treatment date picker holds a date. A
 * non-null date adds the selected action, and a null date adds the empty action.
 */
package app.obligation.request;

import android.view.View;

import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;

public final class TreatmentDateAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ObligationRequestFragment fragment;
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat dateSelectedAction;
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat dateEmptyAction;

    public TreatmentDateAccessibilityDelegate(ObligationRequestFragment fragment, AccessibilityNodeInfoCompat.AccessibilityActionCompat dateSelectedAction, AccessibilityNodeInfoCompat.AccessibilityActionCompat dateEmptyAction) {
        super();


        this.fragment = fragment;
        this.dateSelectedAction = dateSelectedAction;
        this.dateEmptyAction = dateEmptyAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The base class fills the default node info before the extra action is added.
        super.onInitializeAccessibilityNodeInfo(host, info);
        TreatmentDatePicker picker = this.fragment.treatmentDatePickerView;
        // Before the fragment assigns the picker field, this throws the Kotlin uninitialized
        // property exception.
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
            throw null;
        }

        if (picker.getDate() != null) {
            info.addAction(this.dateSelectedAction);
        } else {
            info.addAction(this.dateEmptyAction);
        }
    }
}
