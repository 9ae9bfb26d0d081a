/*
 * Opens the bubbles item whose id is emitted, through the activity's navigation manager, with
 * CLOSE_ON_NAVIGATION set to true in the result bundle.
 */
package search;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.bubblespersonal.submenuscreen.view.AppointmentsSubMenuActivity;

import app.navigation.result.NavResult;

public final class NavigationObserver implements Observer {
    public final AppointmentsSubMenuActivity activity;

    public NavigationObserver(AppointmentsSubMenuActivity appointmentsSubMenuActivity) {
        this.activity = appointmentsSubMenuActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing the emitted Integer throws NullPointerException if null is emitted.
        int itemId = (Integer) obj;
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_ON_NAVIGATION", true);
        this.activity.getNavigationManager().openBubblesItem(this.activity, new NavResult(itemId, bundle));
    }
}
