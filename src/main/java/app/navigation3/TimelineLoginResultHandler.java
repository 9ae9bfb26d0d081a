/*
 * Resumes a timeline navigation after the login screen returns, in a flow owned by
 * TimelineLoginNavigationManager. The destination is fixed to TIMELINE, and the handler carries
 * the prepared intent and bundle. onResult either logs out and returns to the main screen, or
 * fills in the signed-in member's details and starts the timeline. Every outcome except the logout
 * finishes the current activity.
 */
package app.navigation3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import timber.log.Timber;
import loginflow.LoginMethod;
import navigation.TimelineLoginNavigationManager;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.mainactivity.view.MainActivity;
import app.customer.SignedInCustomer;

/**
 * Handles the result of a login flow triggered by TimelineNavigator.
 */
public final class TimelineLoginResultHandler implements ActivityResultListener {

    public final TimelineLoginNavigationManager timelineNavigator;
    public final CallbackActivity activity;
    public final Destination destination;
    public final Intent destinationIntent;
    public final Bundle destinationBundle;

    public TimelineLoginResultHandler(TimelineLoginNavigationManager timelineNavigator,
                                      CallbackActivity activity,
                                      Intent destinationIntent,
                                      Bundle destinationBundle) {
        this.timelineNavigator = timelineNavigator;
        this.activity = activity;
        // Fixed rather than passed in; only its name is used, for logging.
        this.destination = Destination.TIMELINE;
        this.destinationIntent = destinationIntent;
        this.destinationBundle = destinationBundle;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        // Same back-out rule as ActivityResultHandler: result code 3 with a data intent, checked
        // before the request code.
        boolean requestedLowerAuthLevel = data != null && resultCode == 3;
        if (requestedLowerAuthLevel) {
            Timber.tag("TimeLineLoginNavigationManager").log(Log.DEBUG, "TimeLineLoginNavigationManager - Aborting login - user status was 1 or 2 and user went back");
            timelineNavigator.logoutManager.logout();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Timber.tag("TimeLineLoginNavigationManager").log(Log.DEBUG, "TimeLineLoginNavigationManager - Sending user to Bubbles screen and logging out");
            // The current activity is left open here, unlike in every other outcome.
            activity.startActivity(intent);
        } else if (requestCode == 1111) {
            if (data != null && data.getBooleanExtra("EXTRA_LOGIN_RESULT", false)) {
                Timber.tag("TimeLineLoginNavigationManager").log(Log.DEBUG, "TimeLineLoginNavigationManager - Login succeed, continue to: " + destination.name());
                // A null bundle is replaced by a new one; a non-null one is filled in place. The
                // steps below match NavigationManager.withMemberExtras: a missing member id and id
                // code come from the signed-in customer, with -1 as the absent code, so a bundle
                // with EXTRA_MEMBER_ID_CODE 5 keeps 5.
                Bundle extras = destinationBundle != null ? destinationBundle : new Bundle();
                if (extras.getString("EXTRA_MEMBER_ID") == null) {
                    CustomerInfo currentUser = SignedInCustomer.info;
                    extras.putString("EXTRA_MEMBER_ID", currentUser != null ? currentUser.getIdNumber() : null);
                }
                if (extras.getInt("EXTRA_MEMBER_ID_CODE", -1) == -1) {
                    CustomerInfo currentUser = SignedInCustomer.info;
                    extras.putInt("EXTRA_MEMBER_ID_CODE", currentUser != null ? currentUser.getIdCode() : -1);
                }
                // A deep-link marker in the extras selects OTP as the login method for the next
                // screen.
                if (extras.getSerializable("DEEP_LINK_DESTINATION") != null) {
                    extras.putSerializable("EXTRA_SELECTED_LOGIN_METHOD", LoginMethod.OTP);
                }
                String name = destination.name();
                destinationIntent.putExtras(extras);
                Timber.tag("TimeLineLoginNavigationManager").log(Log.DEBUG, "TimeLineLoginNavigationManager - Proceeding to: " + name);
                activity.startActivity(destinationIntent);
                // Closes the current activity once the timeline has been started, so back does not
                // return to it.
                activity.finish();
            } else {
                // A failed or absent login flag closes the current activity without navigating.
                activity.finish();
            }
        } else {
            // Any request code other than 1111 closes the activity as well.
            activity.finish();
        }
    }
}
