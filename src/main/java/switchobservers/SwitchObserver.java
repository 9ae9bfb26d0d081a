package switchobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerFragment;

import app.family4.FamilyState;

/**
 * Merged LiveData observer: the kind picks the screen the value belongs to, and target is that
 * screen. Kinds 15 and 16 receive the screens' error events; their bodies are lost and nothing in
 * the code tells how those screens show an error, so they only receive the value.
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
        if (kind == 17) {
            // The loaded members are bound to the picker's tabs.
            SingleFamilyMemberPickerFragment fragment = (SingleFamilyMemberPickerFragment) target;
            fragment.familyMemberPicker.bindViewModel((FamilyState) value, fragment.getViewLifecycleOwner());
        }
    }
}
