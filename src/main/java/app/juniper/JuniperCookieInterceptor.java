/*
 * OkHttp interceptor that, for requests while the configured endpoint matches the base URL and the
 * stored session is active, appends the session's danaInfo to the URL and attaches the session's
 * Cookie header; every other request passes through unchanged.
 */
package app.juniper;

import com.f2prateek.rx.preferences2.Preference;
import com.renletix.obnetec.api.ApiEndpoints;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class JuniperCookieInterceptor implements okhttp3.Interceptor {
    public final boolean bypassCookies;
    public final JuniperSessionStore sessionHolder;
    public final String baseUrlString;
    public final ApiEndpoints endpoints;

    public JuniperCookieInterceptor(okhttp3.HttpUrl baseUrl, Preference<String> networkEndpoint,
                             boolean bypassCookies, JuniperSessionStore juniperSessionHolder) {
        this.bypassCookies = bypassCookies;
        this.sessionHolder = juniperSessionHolder;
        String baseUrlString = baseUrl.toString();
        this.baseUrlString = baseUrlString;
        // The endpoint is resolved once here from the preference's current value, so a later
        // change to the preference is not seen by this instance.
        ApiEndpoints endpoints = ApiEndpoints.from(networkEndpoint.get());
        this.endpoints = endpoints;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        JuniperSession session = this.sessionHolder.getSession();
        // All three must hold: the endpoint URL string equals the base URL string exactly, bypass
        // is off, and the session state is ACTIVE.
        if (Intrinsics.areEqual(this.endpoints.url, this.baseUrlString) && !this.bypassCookies && session.state == JuniperSession.SessionState.ACTIVE) {
            okhttp3.internal.http.RealInterceptorChain interceptorChain = (okhttp3.internal.http.RealInterceptorChain)chain;
            // danaInfo is concatenated straight onto the full URL text with no separator added, so
            // it must already carry any delimiter it needs.
            String url = interceptorChain.request().url().newBuilder().build().toString() + session.danaInfo;
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder(interceptorChain.request());
            builder.addHeader("Cookie", session.cookies.cookieHeader);
            builder.url(url);
            return interceptorChain.proceed(builder.build());
        } else {
            okhttp3.internal.http.RealInterceptorChain interceptorChain = (okhttp3.internal.http.RealInterceptorChain)chain;
            return interceptorChain.proceed(interceptorChain.request());
        }
    }
}
