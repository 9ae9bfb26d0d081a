/*
 * Reacts to fragment events by kind: kind 0 launches an external app package, kind 1 opens the
 * appointments screen for a result, and any other kind either sends the user to login or continues
 * straight away. The last branch reads sourceId and resultValue from the fragment's view model. It
 * passes them to continueAfterLogin when no login is needed.
 */
package app.pelritix.observers;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.appointments3.AppointmentParams;
import app.common2.Analytics;
import app.juniper.ConnectionStrength;
import timber.log.Timber;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import app.results.ActivityResultHandler;
import app.pelritix.PelriTixViewModel;

import com.renletix.obnetec.ui.appointmentsmvvm.views.AppointmentsActivity;
import com.renletix.obnetec.ui.login.LoginActivity;
import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

public final class PelriTixFragmentObserver implements Observer {
    public final PelriTixFragment fragment;
    public final int kind;

    public PelriTixFragmentObserver(PelriTixFragment pelriTixFragment, int kind) {
        this.kind = kind;
        this.fragment = pelriTixFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PelriTixFragment pelriTixFragment = this.fragment;
                Void event = (Void) obj;
                int defaultOriginId = PelriTixFragment.DEFAULT_ORIGIN_ID;
                Analytics.launchPackage("com.obnetec_tivi", pelriTixFragment.getActivity());
                return;
            case 1:
                PelriTixFragment pelriTixFragment2 = this.fragment;
                AppointmentParams appointmentParams = (AppointmentParams) obj;
                int defaultOriginId2 = PelriTixFragment.DEFAULT_ORIGIN_ID;
                // Both a context and the appointment params are required, and if either is null
                // the event is dropped.
                if (!(pelriTixFragment2.getContext() == null || appointmentParams == null)) {
                    Intent createIntent = AppointmentsActivity.createIntent(pelriTixFragment2.getContext(), appointmentParams);
                    // The boolean extra is set to true for AppointmentsActivity to read. The
                    // result comes back to this fragment with request code 131.
                    createIntent.putExtra("IS_SAME_FIELD_APPOINTMENT_UPDATE", true);
                    pelriTixFragment2.startActivityForResult(createIntent, 131);
                    return;
                }
                return;
            default:
                PelriTixFragment pelriTixFragment3 = this.fragment;
                Void event3 = (Void) obj;
                NavigationManager navigationManager = pelriTixFragment3.navigator;
                // The host activity must implement CallbackActivity, or this cast throws
                // ClassCastException.
                CallbackActivity callbackActivity = (CallbackActivity) pelriTixFragment3.getActivity();
                PelriTixViewModel pelriTixViewModel = pelriTixFragment3.viewModel;
                int sourceId = pelriTixViewModel.sourceId;
                String resultValue = pelriTixViewModel.resultValue;
                // The login check uses ConnectionStrength.WEAK. When login is required,
                // LoginActivity starts with EXTRA_SHOULD_DISABLE_WEAK_LOGIN set to false, and an
                // ActivityResultHandler tied to the fragment receives the result.
                if (navigationManager.requiresLogin(ConnectionStrength.WEAK)) {
                    Destination destination = Destination.LOGIN;
                    Intent intent = new Intent(callbackActivity, LoginActivity.class);
                    intent.putExtra("EXTRA_SHOULD_DISABLE_WEAK_LOGIN", false);
                    Timber.tag("NavigationManager").log(Log.DEBUG, "NavigationManager - Service guide flow - Opening Login screen");
                    callbackActivity.startActivityWithCallback(intent, 1004, new ActivityResultHandler(navigationManager, callbackActivity, pelriTixFragment3, 3));
                } else {
                    // When no login is needed, it continues at once with true and the values read
                    // from the view model.
                    pelriTixFragment3.continueAfterLogin(true, sourceId, resultValue);
                }
                return;
        }
    }
}
