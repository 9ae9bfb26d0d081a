/*
 * A Provider whose get takes one instance each from the BaseUrlInterceptor,
 * JuniperCookieInterceptor and AuthTokenInterceptor providers and returns them in a new list in
 * that order. The module is held only for a null check.
 */
package app.injection;

import app.juniper.JuniperCookieInterceptor;
import app.network2.AuthTokenInterceptor;
import app.network2.BaseUrlInterceptor;

import java.util.ArrayList;
import java.util.Objects;
import javax.inject.Provider;

public final class ThreeItemListFactory implements Provider {
    public final InterceptorModule module;
    public final Provider<BaseUrlInterceptor> firstProvider;
    public final Provider<JuniperCookieInterceptor> secondProvider;
    public final Provider<AuthTokenInterceptor> thirdProvider;

    public ThreeItemListFactory(InterceptorModule module, Provider<BaseUrlInterceptor> firstProvider, Provider<JuniperCookieInterceptor> secondProvider, Provider<AuthTokenInterceptor> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Returns Object through the raw Provider type. The value is an ArrayList of Object, so
     * callers must cast it.
     */
    @Override
    public final Object get() {
        InterceptorModule interceptorModule = this.module;
        BaseUrlInterceptor baseUrlInterceptor = this.firstProvider.get();
        JuniperCookieInterceptor juniperCookieInterceptor = this.secondProvider.get();
        AuthTokenInterceptor authTokenInterceptor = this.thirdProvider.get();
        // Checked after the three provider calls, so a null module fails only once they have run.
        Objects.requireNonNull(interceptorModule);
        // A capacity of 3 matches the three adds below.
        ArrayList<Object> list = new ArrayList<>(3);
        list.add(baseUrlInterceptor);
        list.add(juniperCookieInterceptor);
        list.add(authTokenInterceptor);
        return list;
    }
}
