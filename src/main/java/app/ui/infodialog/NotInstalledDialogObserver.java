/*
 * On each emission, builds the not-installed dialog from three string resources and shows it with
 * an AppNotInstalledListener handling its buttons. The emitted value is not used.
 */
package app.ui.infodialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.datos.view.DatosActivity;

public final class NotInstalledDialogObserver implements Observer<Void> {public final DatosActivity activity;

    public NotInstalledDialogObserver(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void ignored) {
        final var title = activity.getString(R.string.datos_not_installed_title);
        final var subtitle = activity.getString(R.string.datos_not_installed_sub_title);
        final var buttonText = activity.getString(R.string.install_app);
        // A fresh listener is created per emission, and the flag here is false, where
        // MoreInfoObserver passes true.
        activity.showGeneralMessageDialog(
                title, subtitle, false,
                buttonText, new AppNotInstalledListener(activity));
    }
}
