package app.juniper;

import com.f2prateek.rx.preferences2.Preference;
import com.renletix.obnetec.api.ApiEndpoints;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Adds the session cookies and danaInfo only for the configured endpoint, without bypass, while
 * the session is ACTIVE.
 */
public final class JuniperCookieInterceptor implements bj0.x_2 {
    public final boolean bypassCookies;
    public final JuniperSessionStore sessionHolder;
    public final String baseUrlString;
    public final ApiEndpoints endpoints;

    public JuniperCookieInterceptor(bj0.w_2 baseUrl, Preference<String> networkEndpoint,
                             boolean bypassCookies, JuniperSessionStore juniperSessionHolder) {
        this.bypassCookies = bypassCookies;
        this.sessionHolder = juniperSessionHolder;
        String baseUrlString = baseUrl.i;
        this.baseUrlString = baseUrlString;
        // The endpoint preference is read only here, so later changes need a new interceptor.
        ApiEndpoints endpoints = ApiEndpoints.from(networkEndpoint.get());
        this.endpoints = endpoints;
    }

    @Override
    public final bj0.h0_2 a(bj0.x_2.a_2 chain) throws IOException {
        JuniperSession session = this.sessionHolder.getSession();
        if (Intrinsics.areEqual(this.endpoints.url, this.baseUrlString) && !this.bypassCookies && session.state == JuniperSession.SessionState.ACTIVE) {
            fj0.f_2 interceptorChain = (fj0.f_2)chain;
            // danaInfo is appended to the string built from the request URL.
            String url = interceptorChain.e.a.l().a().i + session.danaInfo;
            bj0.d0_2 request = interceptorChain.e;
            bj0.d0_2.a_2 builder = new bj0.d0_2.a_2(request);
            builder.c.a("Cookie", session.cookies.cookieHeader);
            builder.h(url);
            return interceptorChain.a(builder.a());
        } else {
            // If any condition fails, the original request is passed on unchanged.
            fj0.f_2 interceptorChain = (fj0.f_2)chain;
            return interceptorChain.a(interceptorChain.e);
        }
    }
}
