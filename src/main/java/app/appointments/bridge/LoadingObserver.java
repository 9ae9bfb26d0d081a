/*
 * Copies an observed loading flag onto the bridge activity's loader manager, so the loader follows
 * each true or false value the view model posts.
 */
package app.appointments.bridge;

import androidx.lifecycle.Observer;

import loader.LoaderManager;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentBridgeActivity;

public final class LoadingObserver implements Observer {
    public final AppointmentBridgeActivity activity;

    public LoadingObserver(AppointmentBridgeActivity appointmentBridgeActivity) {
        this.activity = appointmentBridgeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        AppointmentBridgeActivity appointmentBridgeActivity = this.activity;
        // Unboxing throws NullPointerException if a null Boolean is posted.
        boolean booleanValue = bool.booleanValue();
        LoaderManager loaderManager = appointmentBridgeActivity.loaderManager;
        loaderManager.setLoading(booleanValue);
    }
}
