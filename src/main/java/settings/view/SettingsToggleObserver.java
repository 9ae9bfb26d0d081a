/*
 * Observer that copies each Boolean it receives into the shared view model's loadingState.
 */
package settings.view;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.settings.view.SettingsFragment;

public final class SettingsToggleObserver implements Observer {
    public final SettingsFragment fragment;

    public SettingsToggleObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value fails here on unboxing, before anything is set.
        boolean enabled = (Boolean) obj;
        this.fragment.getSharedViewModel().loadingState.setValue(enabled);
    }
}
