package sso;

/**
 * Runs once the SSO link to the partner app is settled (JuniperSsoManager.callback): SsoParamsListener
 * calls it when the remote service reports its state, NavigationManager at once without a session.
 */
public interface SsoCallback {

    void onComplete();
}
