package app.obligation.request;

import android.view.View;

import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import accessibility.AccessibilityDelegate;
import nodeinfo.NodeInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds an accessibility action depending on whether a date is chosen.
 */
public final class TreatmentDateAccessibilityDelegate extends AccessibilityDelegate {
    public final ObligationRequestFragment fragment;
    public final NodeInfo.Action dateSelectedAction;
    public final NodeInfo.Action dateEmptyAction;

    public TreatmentDateAccessibilityDelegate(ObligationRequestFragment fragment, NodeInfo.Action dateSelectedAction, NodeInfo.Action dateEmptyAction) {
        super();


        this.fragment = fragment;
        this.dateSelectedAction = dateSelectedAction;
        this.dateEmptyAction = dateEmptyAction;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        Intrinsics.checkNotNullParameter(host, "host");
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.wrapped);
        ObligationRequestFragment fragment = this.fragment;
        TreatmentDatePicker picker = fragment.treatmentDatePickerView;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treatmentDatePickerView");
            throw null;
        }

        // Decided by the stored date, not the display text, so placeholder text does not count as
        // a chosen date.
        if (picker.getDate() != null) {
            info.addAction(this.dateSelectedAction);
        } else {
            info.addAction(this.dateEmptyAction);
        }
    }
}
