/*
 * Listener for the move-to-app dialog that DermaAppPromptObserver shows. On resume, it logs the
 * move-to-app screen under the current display mode. The primary button logs a mode-specific
 * event, then fires the view model's fifth and sixth events. Secondary, close and back each finish
 * the activity, and view-ready and dismiss do nothing.
 */
package app.dialog2;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.callbacks4.FeatureViewModel;
import com.renletix.obnetec.ui.derma.view.DermaActivity;

import java.util.Objects;

// actions for each button in dialog for move to app from derma
public final class DermaMoveToAppActions implements ErrorDialogFragment.Listener {
    public final DermaActivity activity;

    public DermaMoveToAppActions(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public final void onResumed() {
        FeatureViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // A null display mode skips only the screen log.
        FeatureModule mode = viewModel.displayMode;
        if (mode != null) {
            BiLogger.logScreen(mode, ScreenCode.DERMA_MOVE_TO_APP_SCREEN);
        }
    }

    @Override
    public final void onDismissed() {

    }

    @Override
    public final void onPrimaryClicked() {
        FeatureViewModel viewModel = this.activity.getViewModel();
        FeatureModule mode = viewModel.displayMode;
        if (mode != null) {
            // The ordinal is mapped to case 1 or 2. Other modes log no event but still fire both
            // events below.
            int i = FeatureViewModel.DisplayModeMapping.$SwitchMap$app$landevex$FeatureModule[mode.ordinal()];
            if (i == 1) {
                BiLogger.logEvent("2268:4331:4332:1611");
            } else if (i == 2) {
                BiLogger.logEvent("2588:4331:4332:1611");
            }
        }
        // The null payload is deliberate: observers react to the emission, not its value.
        viewModel.fifthEvent.setValue(null);
        viewModel.sixthEvent.setValue(null);
    }

    @Override
    public void onSecondaryClicked() {
        activity.finish();
    }

    @Override
    public void onCloseClicked() {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        activity.finish();
    }
}
