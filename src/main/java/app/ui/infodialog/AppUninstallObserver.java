/*
 * On each emission, opens the app with a fixed package name, then hides the loader and finishes
 * the activity; the emitted value itself is ignored.
 */
package app.ui.infodialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.datos.view.DatosActivity;

import app.common2.Analytics;

public final class AppUninstallObserver implements Observer<Void> {public final DatosActivity activity;

    public AppUninstallObserver(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void ignored) {
        Analytics.openApp("datosapp.datos_healthad.com.obnetec", activity);
        activity.hideLoader();
        activity.finish();
    }
}
