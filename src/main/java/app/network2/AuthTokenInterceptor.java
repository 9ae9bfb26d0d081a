/*
 * Adds the token held by AuthTokenManager as a MATHKEN request header, but only while the session
 * store reports an ACTIVE session and the token is not blank. Otherwise the request passes through
 * untouched. The token and the session state are read again on each request, so a change in either
 * takes effect from the next call.
 */
package app.network2;

import auth.AuthTokenManager;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthTokenInterceptor implements Interceptor {

    public final AuthTokenManager authTokenManager;

    public final JuniperSessionStore juniperSessionHolder;

    static {
        new ConstructorMarker(null);
    }

    public AuthTokenInterceptor(AuthTokenManager authTokenManager, JuniperSessionStore juniperSessionStore) {
        this.authTokenManager = authTokenManager;
        this.juniperSessionHolder = juniperSessionStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        // Both conditions are checked before any copy of the request is built, and a token of only
        // whitespace counts as blank and is never sent.
        if (this.juniperSessionHolder.getSession().state != JuniperSession.SessionState.ACTIVE || StringsKt.isBlank(this.authTokenManager.token)) {
            return interceptorChain.proceed(interceptorChain.request());
        }
        Request.Builder builder = new Request.Builder(interceptorChain.request());
        String authToken = this.authTokenManager.token;
        // addHeader appends, so a request that already carries MATHKEN would leave with two
        // values.
        builder.addHeader("MATHKEN", authToken);
        return interceptorChain.proceed(builder.build());
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
