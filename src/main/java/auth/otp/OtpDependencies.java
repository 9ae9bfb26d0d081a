/*
 * Holds the API clients and response mappers that an OtpController uses. The controller sends
 * requests through apiClient and uses dispatcher and handler as map steps.
 */
package auth.otp;

import app.callbacks.OtpApi;
import app.callbacks.OtpLoginApi;

public final class OtpDependencies {
    public OtpApi apiClient;
    public UserDetailsResponseMapper cacheStore;
    public ServiceResponseMapper dispatcher;
    public JwtResponseMapper handler;
    public InfosecResponseMapper infosecMapper;
    public OtpLoginApi sessionStore;
    public LoginResponseMapper loginMapper;

    /**
     * Parameter order differs from field order: the second argument is the login API stored in
     * sessionStore, followed by the five mappers.
     */
    public OtpDependencies(OtpApi apiClient, OtpLoginApi sessionStore, UserDetailsResponseMapper cacheStore, ServiceResponseMapper dispatcher, JwtResponseMapper handler, InfosecResponseMapper infosecMapper, LoginResponseMapper loginMapper) {
        this.apiClient = apiClient;
        this.cacheStore = cacheStore;
        this.dispatcher = dispatcher;
        this.handler = handler;
        this.infosecMapper = infosecMapper;
        this.sessionStore = sessionStore;
        this.loginMapper = loginMapper;
    }
}
