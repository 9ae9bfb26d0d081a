/*
 * Handles the settings list's icon taps and a dialog button. Taps go to the fragment's list
 * handler, and the button removes the chosen entry from the view model and tells observers which
 * index went.
 */
package settings.view;

import android.app.Dialog;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import java.util.ArrayList;

import app.screens.RegistrationViewModel;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class SettingsDialogListener implements ButtonListMvvm.IconClickListener, DialogButton.ButtonListener {
    public final SettingsFragment fragment;

    public SettingsDialogListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    // Removes the selected entry and dismisses the dialog
    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        SettingsFragment fragment = this.fragment;
        // The stored fingerprint credentials are cleared before the entry leaves the list.
        fragment.getBiometricHelper().clearStoredCredentials();
        RegistrationViewModel viewModel = fragment.getSettingsViewModel();
        // The index must be in range for categories, or ArrayList.remove throws before the dialog
        // is dismissed.
        int selectedIndex = fragment.getSettingsViewModel().selectedIndex;
        ArrayList items = viewModel.categories;
        if (items != null) {
            // The int argument picks removal by position, not by value.
            items.remove(selectedIndex);
        }
        // The removed index is published even when categories is null.
        viewModel.stateHolder.removedIndex.setValue(selectedIndex);
        Dialog dialog = fragment.activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.IconClickListener
    public final void onIconClick(int position) {
        this.fragment.onListItemClick(position);
    }
}
