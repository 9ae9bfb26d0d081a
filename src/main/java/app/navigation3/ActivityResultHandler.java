/*
 * Resumes a navigation after a login or family-picker screen returns.
 * NavigationManager.startLoginForResult creates one handler per launch and captures the
 * destination, its prepared intent and bundle, and the navigation requirements. The activity then
 * calls onResult with the request code the screen was started with. Depending on that code and the
 * result, onResult logs the user out, opens the destination through
 * NavigationManager.startDestinationActivity, shows the no-children dialog, or chains a second
 * launch of the family picker under request code 1001 with a fresh handler.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import timber.log.Timber;
import navigation.NavigationRequirements;

/**
 * Handles the result of a navigation/login flow started via startLoginForResult.
 */
public final class ActivityResultHandler implements ActivityResultListener {

    public final NavigationManager navigationManager;
    public final CallbackActivity activity;
    public final Destination destination;
    public final Intent destinationIntent;
    /**
     * Bundle prepared before login; the fallback branch of onResult may add the returned extras
     * into this same object in place.
     */
    public final Bundle destinationBundle;
    public final NavigationRequirements request;

    public ActivityResultHandler(NavigationManager navigationManager,
                                 CallbackActivity activity,
                                 Destination destination,
                                 Intent destinationIntent,
                                 Bundle destinationBundle,
                                 NavigationRequirements request) {
        this.navigationManager = navigationManager;
        this.activity = activity;
        this.destination = destination;
        this.destinationIntent = destinationIntent;
        this.destinationBundle = destinationBundle;
        this.request = request;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        // Local reference so the fallback branch can swap in a merged bundle without touching the
        // final field.
        Bundle bundle = destinationBundle;
        // Result code 3: the user went back from a login that was required by the current user status
        boolean requestedWeakLogin = data != null && resultCode == 3;

        // Checked before the request code, so a back-out that carries data ends in logout
        // whichever screen was launched.
        if (requestedWeakLogin) {
            Timber.tag("NavigationManager")
                    .log(Log.DEBUG, "NavigationManager - Aborting login - user status was 1 or 2 and user went back");
            navigationManager.logoutToBubbles(activity);
        } else if (requestCode == 1000) {
            // A missing data intent, or a false or absent login flag, leaves the user where they
            // are without navigating.
            if (data != null && data.getBooleanExtra("EXTRA_LOGIN_RESULT", false)) {
                Timber.tag("NavigationManager")
                        .log(Log.DEBUG, "NavigationManager - Login succeed, continue to: " + destination.name());
                navigationManager.startDestinationActivity(
                    activity, destinationIntent, navigationManager.withMemberExtras(bundle), destination.name());
            }
        } else if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                // When the requirements ask for children, this runs a blocking family-members
                // read; a list of one entry or fewer shows the dialog instead of navigating.
                if (navigationManager.hasMultipleFamilyMembers(request)) {
                    navigationManager.showNoChildrenDialog(activity);
                } else if (!navigationManager.requiresLogin(request.minRequiredAuthLevel)) {
                    // The family picker opens when the requirements need it and either they or the
                    // current session type are STRONG; its 1001 result then lands in the fallback
                    // branch below.
                    if (navigationManager.isStrongLogin(request, navigationManager.deepLinkRouter.getSession().type)) {
                        navigationManager.startLoginForResult(activity,
                            navigationManager.openFamilyPicker(activity, destinationIntent, destination), 1001,
                            destination, destinationIntent, bundle, request);
                    } else {
                        navigationManager.startDestinationActivity(
                            activity, destinationIntent, navigationManager.withMemberExtras(bundle), destination.name());
                    }
                }
            }
        } else {
            // Reached for 1001 and any other code. Only RESULT_OK continues; extras stays null
            // when the result carries none, so startDestinationActivity adds nothing and skips the
            // close check.
            Bundle extras = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    Bundle dataExtras = data.getExtras();
                    Bundle merged = new Bundle();
                    if (bundle != null && dataExtras != null) {
                        // Returned extras overwrite same-named keys in the captured bundle; for
                        // example, a returned EXTRA_MEMBER_ID replaces the one set before login.
                        bundle.putAll(dataExtras);
                        merged.putAll(bundle);
                        bundle = merged;
                    } else if (bundle == null) {
                        merged.putAll(dataExtras);
                        bundle = merged;
                    }
                    destinationIntent.putExtras(bundle);
                    extras = bundle;
                }
                navigationManager.startDestinationActivity(activity, destinationIntent, extras, destination.name());
            }
        }
    }
}
