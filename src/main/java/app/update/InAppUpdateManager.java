/*
 * Wraps the Play Core AppUpdateManager to check for in-app updates and react to install state
 * changes. onStateUpdate logs each state it handles and notifies updateListener on installing,
 * cancel and error. Once an update is downloaded, it completes it when requestedUpdateType is 1.
 * Installed, cancelled, completed and failed installs all end in unregisterListener, which also
 * clears updateListener. requestedUpdateType and updateListener are not set anywhere in this
 * class.
 */
package app.update;

import android.app.Application;
import android.content.Context;


import app.callback2.CallbackRouter;
import app.callback2.MultiTypeCallback;
import app.consumer.StateCallback;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
public final class InAppUpdateManager implements InstallStateUpdatedListener
{
    public final AppUpdateManager appUpdateManager;
    /**
     * Notified on the INSTALLING, CANCELED and error states, and set to null by
     * unregisterListener.
     */
    public StateCallback updateListener;
    /**
     * Holds this instance, which unregisterListener passes to the manager.
     */
    public InAppUpdateManager self;
    /**
     * Starts at 0; only the value 1 makes a downloaded update complete.
     */
    public int requestedUpdateType;

    public InAppUpdateManager(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.appUpdateManager = AppUpdateManagerFactory.create(application.getApplicationContext());
        this.self = this;
    }

    @Override
    public final void onStateUpdate(final InstallState o) {
        final InstallState installState = o;
        // A null state leaves both the status and the error code null, so the call does nothing.
        final Integer value = (installState != null) ? Integer.valueOf(installState.installStatus()) : null;
        if (value != null) {
            // The downloaded status, as the log names it, can only complete the update; it never
            // notifies updateListener.
            if (value == 11) {
                Timber.tag("InAppUpdate").log(20, "onStateUpdate - app successfully downloaded");
                final int requestedUpdateType = this.requestedUpdateType;
                // Any other type, including the default 0, leaves the downloaded update
                // uncompleted and keeps listening.
                if (requestedUpdateType != 0 && requestedUpdateType == 1) {
                    Timber.tag("InAppUpdate").log(20, "CompleteUpdate - completing the update");
                    // unregisterListener() runs whether or not the completion reaches Play.
                    this.appUpdateManager.completeUpdate();
                    this.unregisterListener();
                }
            }
            else if (value == 3) {
                Timber.tag("InAppUpdate").log(20, "onStateUpdate - INSTALLING");
                final StateCallback updateListener = this.updateListener;
                if (updateListener != null) {
                    updateListener.onStop();
                }
            }
            else if (value == 4) {
                Timber.tag("InAppUpdate").log(20, "onStateUpdate - INSTALLED");
                // The installed state unregisters without notifying updateListener.
                this.unregisterListener();
            }
            else if (value == 6) {
                Timber.tag("InAppUpdate").log(20, "onStateUpdate - CANCELED");
                final StateCallback updateListener2 = this.updateListener;
                if (updateListener2 != null) {
                    updateListener2.onStart();
                }
                this.unregisterListener();
            }
        }
        final Integer errorCode = (installState != null) ? Integer.valueOf(installState.installErrorCode()) : null;
        // The error check runs after the status branch, so one state can trigger both. If the
        // status branch already unregistered, updateListener is null and onClear is skipped.
        if (errorCode != null && errorCode != 0) {
            final StateCallback updateListener3 = this.updateListener;
            if (updateListener3 != null) {
                updateListener3.onClear();
            }
            final int code = errorCode;
            String s2;
            switch (code) {
                case -100: {
                    s2 = "ERROR_INTERNAL_ERROR (An internal error happened in the Play Store)";
                    break;
                }
                case -9: {
                    s2 = "ERROR_PLAY_STORE_NOT_FOUND (The Play Store app is either not installed or not the official version)";
                    break;
                }
                case -7: {
                    s2 = "ERROR_DOWNLOAD_NOT_PRESENT (The install/update has not been (fully) downloaded yet)";
                    break;
                }
                case -6: {
                    s2 = "ERROR_INSTALL_NOT_ALLOWED (Download/install not allowed, low space, low battery etc..)";
                    break;
                }
                case -5: {
                    s2 = "ERROR_INSTALL_UNAVAILABLE (for this device or user)";
                    break;
                }
                case -4: {
                    s2 = "ERROR_INVALID_REQUEST (The request that was sent by the app is malformed)";
                    break;
                }
                case -3: {
                    s2 = "ERROR_API_NOT_AVAILABLE (The API is not available on this device)";
                    break;
                }
                case -2: {
                    s2 = "ERROR_UNKNOWN (An unknown error occurred)";
                    break;
                }
                default: {
                    s2 = "Unmapped error";
                    break;
                }
            }
            // For example, code -9 logs "error code: -9 - ERROR_PLAY_STORE_NOT_FOUND (...)", while
            // a code with no case, such as -1, logs "Unmapped error".
            final String format = String.format("Failed to install in-app update, error code: %s - %s", new Object[]{code, s2});
            Timber.tag("InAppUpdate").log(40, format);
            // Any non-zero error code ends listening, whatever the status was.
            this.unregisterListener();
        }
    }

    /** Asks Play for the update info and logs the update availability. */
    public final void checkForUpdate() {
        // Only the success path is handled, so a failed request is not logged here.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info ->
                Timber.tag("InAppUpdate").log(20, String.format("Update availability state: %s", info.updateAvailability())));
    }

    /**
     * Asks Play for the update info: an available update starts the update flow for the listener's activity, and no
     * update (both in MultiTypeCallback) or a failed request (CallbackRouter) sends the member to the store page.
     */
    public final void checkForUpdate(UpdateListener listener) {
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MultiTypeCallback(listener, 0))
                .addOnFailureListener(new CallbackRouter(listener, 0));
    }

    /** Drops the update listener and stops listening to install states. */
    public final void clear() {
        unregisterListener();
    }

    /**
     * Removes self from the update manager's listeners. Clearing updateListener afterwards means
     * later states reach no callback.
     */
    public final void unregisterListener() {
        this.appUpdateManager.unregisterListener(this.self);
        this.updateListener = null;
    }
}
