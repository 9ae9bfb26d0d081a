/*
 * When an install check is reported, signals close or finish on the activity's view model,
 * depending on whether a fixed package is present.
 */
package app.ui.infodialog;

import app.common2.Analytics;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

import install.InstallCallback;

public final class AppInstallCheckListener implements InstallCallback {public final DatosActivity activity;

    public AppInstallCheckListener(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallCheck() {
        final var viewModel = activity.getViewModel();
        // The package is looked up through the activity's package manager. If it is present,
        // closeEvent gets a null value; if absent, finishEvent does.
        if (Analytics.isAppInstalled("datosapp.datos_healthad.com.obnetec", activity.getPackageManager())) {
            viewModel.closeEvent.setValue(null);
        } else {
            viewModel.finishEvent.setValue(null);
        }
    }
}
