package app.navigation3;

import sso.SsoCallback;

/**
 * Runs the wrapped callback, then clears the callback held by the auth service.
 */
public final class ChainedCallback implements SsoCallback {

    public final NavigationManager navigationManager;
    public final SsoCallback callback;

    public ChainedCallback(NavigationManager navigationManager, SsoCallback callback) {
        this.navigationManager = navigationManager;
        this.callback = callback;
    }

    /**
     * The wrapped callback runs first; if it throws, the auth service keeps its callback
     * reference.
     */
    @Override
    public final void onComplete() {
        callback.onComplete();
        navigationManager.authService.callback = null;
    }
}
