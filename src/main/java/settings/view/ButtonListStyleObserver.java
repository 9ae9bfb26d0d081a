/*
 * Observer that, on each change, styles the settings fragment's button list and then binds it to
 * the settings view model's state holder, passing the fragment as the second argument. The
 * observed value itself is ignored.
 */
package settings.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonListStyleObserver implements Observer {
    public final SettingsFragment fragment;

    public ButtonListStyleObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingsFragment settingsFragment = this.fragment;
        ButtonListMvvm buttonListMvvm = settingsFragment.buttonListMvvm;
        // Each use re-reads the fragment field and throws if it is still null, so this observer
        // must only fire after the button list has been assigned.
        if (buttonListMvvm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonListMvvm");
            throw null;
        }
        buttonListMvvm.setButtonTextGravity(8388627);
        ButtonListMvvm buttonListMvvm2 = settingsFragment.buttonListMvvm;
        if (buttonListMvvm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonListMvvm");
            throw null;
        }
        buttonListMvvm2.setButtonTextStartMargin(30);
        ButtonListMvvm buttonListMvvm3 = settingsFragment.buttonListMvvm;
        if (buttonListMvvm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonListMvvm");
            throw null;
        }
        buttonListMvvm3.setButtonDrawableEndMargin(20);
        ButtonListMvvm buttonListMvvm4 = settingsFragment.buttonListMvvm;
        if (buttonListMvvm4 != null) {
            // Binding comes after the three style calls and runs again on every change.
            buttonListMvvm4.bindViewModel(settingsFragment.getSettingsViewModel().stateHolder, settingsFragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("buttonListMvvm");
            throw null;
        }
    }
}
