package app.auth;

import sso.SsoCallback;

/**
 * NavigationManager's sign-in service: holds the callback waiting on a sign-in, which ChainedCallback
 * clears once it has run.
 */
public final class AuthService {

    public SsoCallback callback;
}
