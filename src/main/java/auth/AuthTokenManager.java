package auth;

import api.InfosecTokenApi;
import app.callbacks2.CallbackDispatcher;
import auth.token.AuthTokenResponseMapper;
import com.renletix.obnetec.api.model.authtoken.AuthTokenResponse;

import io.reactivex.Single;
import servertime.ServerTimeHolder;

/**
 * Holds the auth token of the signed-in session. fetchAuthToken asks infosec/token for a new one;
 * on success CallbackDispatcher kind 1 stores it in {@link #token} and hands the server time to
 * {@link #serverTimeHolder}. The interceptors and the sync gateway send it as the MATHKEN header.
 */
public final class AuthTokenManager {

    public final InfosecTokenApi tokenApi;

    public final ServerTimeHolder serverTimeHolder;

    /**
     * Blank until the first token arrives.
     */
    public volatile String token = "";

    public AuthTokenManager(InfosecTokenApi tokenApi, ServerTimeHolder serverTimeHolder) {
        this.tokenApi = tokenApi;
        this.serverTimeHolder = serverTimeHolder;
    }

    public final Single<AuthTokenResponse> fetchAuthToken() {
        return this.tokenApi.getToken()
                .map(new AuthTokenResponseMapper())
                .doOnSuccess(new CallbackDispatcher(this, 1));
    }
}
