/*
 * Forwards each emitted link string to the activity's deep link router, with the activity as
 * context and null for the three remaining arguments.
 */
package search;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

import app.deeplink.DeepLinkRouter;

public final class DeepLinkObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public DeepLinkObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value must be a String or null; any other type throws ClassCastException.
        String link = (String) obj;
        DeepLinkRouter deepLinkHandler = this.activity.deepLinkRouter;
        deepLinkHandler.routeUriString(this.activity, link, null, null, null);
    }
}
