/*
 * Handles the buttons of the dialog that MoreInfoObserver shows. The top button hides the loader
 * and logs the ineligibility screen. The bottom button logs an interaction and opens a fixed web
 * page. The link only logs its own interaction, close finishes the activity, and cancel does
 * nothing.
 */
package app.ui.infodialog;

import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.common2.Analytics;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

public final class EligibilityListener implements InfoDialogFragment.BottomButtonListener {public final DatosActivity activity;

    public EligibilityListener(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopButtonClick() {
        activity.hideLoader();
        activity.getViewModel().logScreenEvent(
                FeatureModule.QUESTIONNAIRE_AND_MEASUREMENTS,
                ScreenCode.DATOS_UNELIGIBILITY_SCREEN
        );
    }

    @Override
    public void onBottomButtonClick() {
        activity.getViewModel().logInteraction("3100:3101:1840:1611");
        // The page opens after the interaction is logged, with the activity as context.
        Analytics.openUrl("http://www.healthfund.example/39074-he/Info.aspx", activity);
    }

    @Override
    public void onLinkClick() {
        activity.getViewModel().logInteraction("3100:3101:2770:1611");
    }

    @Override
    public void onCloseClick() {
        activity.finish();
    }

    @Override
    public void onCancelClick() {}
}
