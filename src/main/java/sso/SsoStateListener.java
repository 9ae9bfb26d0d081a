package sso;

/**
 * Hears whether the partner app's SSO service is bound: JuniperServiceConnection reports true on
 * connect and false on disconnect.
 */
public interface SsoStateListener {

    void onSsoStateChanged(boolean active);
}
