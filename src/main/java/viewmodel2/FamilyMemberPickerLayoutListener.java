/*
 * Global layout listener that builds a spoken description for the family member picker and
 * announces it once the picker has enabled members. Until then it stays registered and rebuilds
 * the text on every layout pass. After announcing, it removes itself, so the announcement is made
 * once.
 */
package viewmodel2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;

public final class FamilyMemberPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SingleFamilyMemberPickerFragment fragment;
    public final View view;

    public FamilyMemberPickerLayoutListener(SingleFamilyMemberPickerFragment fragment, View fragmentView) {
        this.fragment = fragment;
        view = fragmentView;
    }

    @Override
    public final void onGlobalLayout() {
        StringBuilder description = new StringBuilder();
        // When the picker text equals the default placeholder, a fixed appointment prompt is
        // spoken instead.
        String pickerText = fragment.viewModel.pickerText.getValue();
        if (pickerText.equals(fragment.getString(R.string.family_member_picker_layout_text))) {
            description.append(fragment.getString(R.string.accessibility_for_whom_to_make_appointment_to_pediatrician));
        } else {
            description.append(pickerText);
        }
        FamilyMemberPicker picker = view.findViewById(R.id.familyMemberPicker);
        // The picker is forced left-to-right on every pass, before the members check.
        picker.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        if (!picker.getEnabledFamilyMembersNames().isEmpty()) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(this);
            fragment.pickerTextView.announceForAccessibility(description);
        }
    }
}
