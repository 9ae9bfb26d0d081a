/*
 * Listener for the install-app dialog that DermaPromptObserver shows. When the dialog resumes, it
 * logs the install-app screen under the view model's display mode. The primary button logs a
 * mode-specific event and then fires the view model's fourth and sixth events. Secondary, close
 * and back each finish the activity, while view-ready and dismiss do nothing.
 */
package app.dialog2;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.callbacks4.FeatureViewModel;
import com.renletix.obnetec.ui.derma.view.DermaActivity;

import java.util.Objects;

// actions for each button in the dialog that offers to install the derma app
public final class DermaInstallAppActions implements ErrorDialogFragment.Listener {
    public final DermaActivity activity;

    public DermaInstallAppActions(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewReady() {}

    @Override
    public final void onResumed() {
        FeatureViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // With no display mode set, the screen log is skipped.
        FeatureModule mode = viewModel.displayMode;
        if (mode != null) {
            BiLogger.logScreen(mode, ScreenCode.DERMA_INSTALL_APP_SCREEN);
        }
    }

    @Override
    public final void onDismissed() {}

    @Override
    public final void onPrimaryClicked() {
        FeatureViewModel viewModel = this.activity.getViewModel();
        FeatureModule mode = viewModel.displayMode;
        if (mode != null) {
            // The switch map turns the mode's ordinal into case 1 or 2. Any other case logs
            // nothing, and both events below still fire.
            int i = FeatureViewModel.DisplayModeMapping.$SwitchMap$app$landevex$FeatureModule[mode.ordinal()];
            if (i == 1) {
                BiLogger.logEvent("2268:4330:2004:1611");
            } else if (i == 2) {
                BiLogger.logEvent("2588:4330:2004:1611");
            }
        }
        // Events are sent with a null value because only the emission matters, and the fourth
        // comes before the sixth.
        viewModel.fourthEvent.setValue(null);
        viewModel.sixthEvent.setValue(null);
    }

    @Override
    public void onSecondaryClicked() {
        this.activity.finish();
    }

    @Override
    public void onCloseClicked() {
        this.activity.finish();
    }

    @Override
    public void onBackPressed() {
        this.activity.finish();
    }
}
