/*
 * Shows a general message dialog for each emitted string, using the string as the title, the
 * more-info link text, a got-it button and an EligibilityListener.
 */
package app.ui.infodialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.datos.view.DatosActivity;

public final class MoreInfoObserver implements Observer<String> {public final DatosActivity activity;

    public MoreInfoObserver(DatosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String url) {
        final var link = activity.getString(R.string.link_to_more_info);
        final var buttonText = activity.getString(R.string.got_it_thanks);
        // Passes true for the flag where NotInstalledDialogObserver passes false.
        activity.showGeneralMessageDialog(
                /*title*/ url, link, true, buttonText, new EligibilityListener(activity));
    }
}
