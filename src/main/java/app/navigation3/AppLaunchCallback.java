/*
 * Runs when SSO finishes for a partner app: it clears the SSO manager's pending callback so the
 * launch fires once, then opens the app by package name.
 */
package app.navigation3;

import android.content.Context;

import app.common2.Analytics;
import sso.SsoCallback;

/**
 * Clears the SSO callback and launches the partner app.
 */
public final class AppLaunchCallback implements SsoCallback {

    public final NavigationManager navigationManager;
    public final String packageName;
    public final Context context;

    public AppLaunchCallback(NavigationManager navigationManager, String packageName, Context context) {
        this.navigationManager = navigationManager;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void onComplete() {
        // Cleared first so a later openExternalApp call starts from an empty slot.
        navigationManager.loginSession.callback = null;
        Analytics.launchApp(packageName, context);
    }
}
