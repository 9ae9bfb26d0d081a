/*
 * Closes the held activity as soon as the observed event fires; the payload is cast to Void and
 * never read.
 */
package app.zaldaro.lannerex;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.zaldaro.availabillity.view.ZaldaRoServicesActivity;

public final class FinishActivityObserver implements Observer {

    public final ZaldaRoServicesActivity activity;

    public FinishActivityObserver(ZaldaRoServicesActivity zaldaRoServicesActivity) {
        this.activity = zaldaRoServicesActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Void it = (Void) obj;
        // finish only asks for the activity to close; its lifecycle callbacks still run
        // afterwards.
        this.activity.finish();
    }
}
