/*
 * Rewrites the host of each outgoing request from the current session. While the session is
 * ACTIVE, the session type's ordinal picks one of two gateway hosts; in every other case the
 * original host is kept. The request is rebuilt and forwarded either way, with debug logs of the
 * original URL and of the host chosen for an active session.
 */
package app.network2;

import android.util.Log;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import timber.log.Timber;

public final class BaseUrlInterceptor implements Interceptor {

    public JuniperSessionStore sessionStore;

    public BaseUrlInterceptor(JuniperSessionStore juniperSessionStore) {
        this.sessionStore = juniperSessionStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        HttpUrl.Builder builder;
        RealInterceptorChain interceptorChain = (RealInterceptorChain) chain;
        Request request = interceptorChain.request();
        Timber.tag("BaseUrlInterceptor").log(Log.DEBUG, "Intercepting an outgoing request to %s", request.url());
        String host = request.url().host();
        JuniperSession session = this.sessionStore.getSession();
        if (session.state == JuniperSession.SessionState.ACTIVE) {
            // The choice depends on enum declaration order. Ordinal 1 selects the first gateway
            // and 2 the second, while 0 or any higher ordinal keeps the original host, so
            // reordering the enum constants changes routing.
            int ordinal = session.type.ordinal();
            if (ordinal == 1) {
                host = "gateway-a.example";
            } else if (ordinal == 2) {
                host = "gateway-b.example";
            }
            Timber.tag("BaseUrlInterceptor").log(Log.DEBUG, "Changing base URL to %s due to Juniper session type being %s", host, session.type.name());
        }
        builder = request.url().newBuilder();
        builder.host(host);
        HttpUrl build = builder.build();
        Request.Builder requestBuilder = new Request.Builder(request);
        requestBuilder.url(build);
        return interceptorChain.proceed(requestBuilder.build());
    }
}
