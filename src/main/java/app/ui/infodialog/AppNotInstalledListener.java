/*
 * Handles the buttons of the dialog that NotInstalledDialogObserver shows. The top button hides
 * the loader and logs the not-installed screen. The link logs an interaction and then opens the
 * store page for a fixed package. Close finishes the activity, and the bottom button and cancel do
 * nothing.
 */
package app.ui.infodialog;

import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.Analytics;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

public final class AppNotInstalledListener implements InfoDialogFragment.BottomButtonListener {public final DatosActivity activity;

    public AppNotInstalledListener(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopButtonClick() {
        activity.hideLoader();
        activity.getViewModel().logScreenEvent(
                FeatureModule.QUESTIONNAIRE_AND_MEASUREMENTS,
                ScreenCode.DATOS_APP_NOT_INSTALLED_SCREEN
        );
    }

    @Override
    public void onBottomButtonClick() {}

    @Override
    public void onLinkClick() {
        activity.getViewModel().logInteraction("3100:3102:3103:1611");
        Analytics.openStore("datosapp.datos_healthad.com.obnetec", activity);
    }

    @Override
    public void onCloseClick() {
        activity.finish();
    }

    @Override
    public void onCancelClick() {}
}
