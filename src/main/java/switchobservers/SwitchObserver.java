package switchobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;

import app.family4.FamilyState;

import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;

import app.errordialog.ErrorType;

import familymember.picker.SingleFamilyMemberPickerFragmentEntity;

/**
 * Merged LiveData observer: the kind picks the screen the value belongs to, and target is that
 * screen. Kind 15 receives the settings screen's error events; its body is lost, so it only
 * receives the value.
 */
public final class SwitchObserver implements Observer {
    public final Object target;
    public final int kind;

    public SwitchObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 16) {
            // The picker screen shows its error status through the activity's error dialog.
            SingleFamilyMemberPickerActivity activity = (SingleFamilyMemberPickerActivity) target;
            activity.tracker.showErrorDialog((ErrorType) value, activity, activity.viewModel);
        } else if (kind == 17) {
            // The loaded members are bound to the picker's tabs through a fresh FamilyState built
            // from the entity's colours. isReady is set before binding, members and the adult
            // flag after it, so the picker is already observing when they arrive.
            SingleFamilyMemberPickerFragment fragment = (SingleFamilyMemberPickerFragment) target;
            SingleFamilyMemberPickerFragmentEntity entity = (SingleFamilyMemberPickerFragmentEntity) value;
            FamilyState familyState = new FamilyState(entity.colors);
            fragment.tabAdapter = familyState;
            familyState.isReady.setValue(Boolean.TRUE);
            fragment.familyMemberPicker.bindViewModel(fragment.tabAdapter, fragment);
            fragment.tabAdapter.members.setValue(entity.familyMembers);
            fragment.tabAdapter.isLoading.setValue(Boolean.valueOf(entity.shouldDisableAdultMembers));
        }
    }
}
