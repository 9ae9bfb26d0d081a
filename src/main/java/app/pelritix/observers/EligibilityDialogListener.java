/*
 * Handles the callbacks of the eligibility dialog by logging screen and click analytics, then
 * dismissing the dialog and asking the fragment's activity view model to close. The category's
 * enum name picks which analytics codes are sent.
 */
package app.pelritix.observers;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.dialog.GeneralMessageDialogFragment;
import app.vaccination.VaccinationCategory;

import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

public final class EligibilityDialogListener implements GeneralMessageDialogFragment.Listener {
    public final GeneralMessageDialogFragment dialog;
    public final PelriTixFragment fragment;
    /**
     * Only its name() is read, and it is compared with CORONA to choose the analytics codes.
     */
    public final VaccinationCategory type;

    public EligibilityDialogListener(PelriTixFragment pelriTixFragment, VaccinationCategory vaccinationCategory, GeneralMessageDialogFragment generalMessageDialogFragment) {
        this.fragment = pelriTixFragment;
        this.type = vaccinationCategory;
        this.dialog = generalMessageDialogFragment;
    }

    @Override // app.dialog.GeneralMessageDialogFragment.Listener
    public final void onCancel() {
    }

    @Override // app.dialog.GeneralMessageDialogFragment.Listener
    public final void onButtonClick() {
        BiLogger.logEvent("2903:4211:2770:1611");
        this.dialog.dismiss();
        // The button click and the close action both end the same way: the dialog is dismissed
        // first, then the close is requested.
        this.fragment.activityViewModel.requestClose();
    }

    @Override // app.dialog.GeneralMessageDialogFragment.Listener
    public final void onClose() {
        // The match is on the enum name string, not the constant, so a renamed constant would fall
        // into the else branch.
        if (this.type.name().equals("CORONA")) {
            BiLogger.logEvent("2903:4294:2770:1611");
        } else {
            BiLogger.logEvent("2903:4211:2770:1611");
        }
        this.dialog.dismiss();
        this.fragment.activityViewModel.requestClose();
    }

    @Override // app.dialog.GeneralMessageDialogFragment.Listener
    public final void onShown() {
        if (this.type.name().equals("CORONA")) {
            BiLogger.logScreen(FeatureModule.SERVICE_GUIDE, ScreenCode.CORONA_VACCINATION_ElIGIBILITY);
        } else {
            BiLogger.logScreen(FeatureModule.SERVICE_GUIDE, ScreenCode.VACCINATION_ElIGIBILITY);
        }
    }
}
