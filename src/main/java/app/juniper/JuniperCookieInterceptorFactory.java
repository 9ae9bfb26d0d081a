/*
 * Provider that builds a new JuniperCookieInterceptor on each get, pulling the base URL, endpoint
 * preference, bypass flag and session store from their providers at that moment.
 */
package app.juniper;

import com.f2prateek.rx.preferences2.Preference;

import javax.inject.Provider;

public final class JuniperCookieInterceptorFactory implements Provider {
    public final Provider<okhttp3.HttpUrl> baseUrlProvider;
    public final Provider<Preference<String>> networkEndpointProvider;
    /**
     * Supplies the flag that, when true, makes the interceptor leave every request untouched.
     */
    public final Provider<Boolean> bypassProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;

    public JuniperCookieInterceptorFactory(Provider<okhttp3.HttpUrl> baseUrlProvider,
                                           Provider<Preference<String>> networkEndpointProvider,
                                           Provider<Boolean> bypassProvider,
                                           Provider<JuniperSessionStore> sessionHolderProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.networkEndpointProvider = networkEndpointProvider;
        this.bypassProvider = bypassProvider;
        this.sessionHolderProvider = sessionHolderProvider;
    }

    @Override
    public final Object get() {
        // The bypass Boolean is unboxed into the constructor's boolean, so a provider returning
        // null throws NullPointerException here.
        return new JuniperCookieInterceptor(this.baseUrlProvider.get(), this.networkEndpointProvider.get(),
                this.bypassProvider.get(), this.sessionHolderProvider.get());
    }
}
