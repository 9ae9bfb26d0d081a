/*
 * One object serves as both the settings list's item click listener and a dialog button listener,
 * and it forwards both back to the fragment.
 */
package settings.view;

import android.app.Dialog;

import com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm;
import com.renletix.obnetec.ui.settings.view.SettingsFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class SettingsButtonListListener implements ButtonListMvvm.ItemClickListener, DialogButton.ButtonListener {
    public final SettingsFragment fragment;

    public SettingsButtonListListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // The dialog passed in is ignored; the fragment's activeDialog is closed instead, and
        // nothing happens when it is null.
        Dialog dialog = this.fragment.activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // com.renletix.obnetec.ui.custom.buttonlistmvvm.ButtonListMvvm.ItemClickListener
    public final void onItemClick(int position) {
        this.fragment.onListItemClick(position);
    }
}
