package navigation;

import app.navigation3.NavigationManager;
import install.InstallCallback;

/**
 * Told by the token service client when the tokens are saved; runs the install check.
 */
public final class NavigationServiceCallback {
    public final NavigationManager navigationManager;
    public final InstallCallback installCallback;

    public NavigationServiceCallback(NavigationManager navigationManager, InstallCallback installCallback) {
        this.navigationManager = navigationManager;
        this.installCallback = installCallback;
    }

    public void onTokensSaved() {
        installCallback.onInstallCheck();
    }
}
