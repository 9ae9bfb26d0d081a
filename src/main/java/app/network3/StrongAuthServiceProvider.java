package app.network3;

import bj0.a0_2;

import eg0.j_2;

import java.util.Objects;

import pj0.b0_2;

import app.network2.EnvironmentHeaderInterceptor;
import app.network2.NetworkLoggingInterceptor;

import app.network.interceptors.JuniperOverloadInterceptor;

import cookies.CookieInterceptor;

import auth.StrongAuthApi;

/**
 * Supplies the strong-auth API. Every get() builds a new HTTP client and a new API instance from
 * the module and the current interceptors.
 */
public final class StrongAuthServiceProvider implements qf0.a_2 {

    public final StrongAuthModule module;

    public final qf0.a_2<nj0.a_2> httpLoggingInterceptor;

    public final qf0.a_2<NetworkLoggingInterceptor> loggerNetworkInterceptor;

    public final qf0.a_2<CookieInterceptor> cookiesInterceptor;

    public final qf0.a_2<EnvironmentHeaderInterceptor> environmentInterceptor;

    public final qf0.a_2<JuniperOverloadInterceptor> overloadInterceptor;

    public StrongAuthServiceProvider(
            StrongAuthModule strongAuthModule,
            qf0.a_2<nj0.a_2> httpLoggingInterceptorProvider,
            qf0.a_2<NetworkLoggingInterceptor> loggerNetworkInterceptorProvider,
            qf0.a_2<CookieInterceptor> cookiesInterceptorProvider,
            qf0.a_2<EnvironmentHeaderInterceptor> environmentInterceptorProvider,
            qf0.a_2<JuniperOverloadInterceptor> overloadInterceptorProvider) {
        this.module = strongAuthModule;
        this.httpLoggingInterceptor = httpLoggingInterceptorProvider;
        this.loggerNetworkInterceptor = loggerNetworkInterceptorProvider;
        this.cookiesInterceptor = cookiesInterceptorProvider;
        this.environmentInterceptor = environmentInterceptorProvider;
        this.overloadInterceptor = overloadInterceptorProvider;
    }

    /**
     * The module is only checked against null and sets nothing. The base address and the
     * interceptor set are fixed in this method.
     */
    public static StrongAuthApi provideStrongAuthService(
            StrongAuthModule strongAuthModule,
            nj0.a_2 httpLoggingInterceptor,
            NetworkLoggingInterceptor loggerNetworkInterceptor,
            CookieInterceptor cookiesInterceptor,
            EnvironmentHeaderInterceptor environmentInterceptor,
            JuniperOverloadInterceptor overloadInterceptor) {
        Objects.requireNonNull(strongAuthModule);
        j_2.g(httpLoggingInterceptor, "httpLoggingInterceptor");
        j_2.g(loggerNetworkInterceptor, "loggerNetworkInterceptor");
        j_2.g(cookiesInterceptor, "cookiesInterceptor");
        j_2.g(environmentInterceptor, "environmentInterceptor");
        j_2.g(overloadInterceptor, "overloadInterceptor");
        // The logging interceptor goes through a different builder method from the other four.
        // Unlike the weak-auth client, this one adds the cookie interceptor and leaves the
        // builder's v flag at its default.
        a0_2.b_2 httpClientBuilder = new a0_2.b_2();
        httpClientBuilder.a(httpLoggingInterceptor);
        httpClientBuilder.b(loggerNetworkInterceptor);
        httpClientBuilder.b(cookiesInterceptor);
        httpClientBuilder.b(environmentInterceptor);
        httpClientBuilder.b(overloadInterceptor);
        a0_2 httpClient = new a0_2(httpClientBuilder);
        b0_2.b_2 builder = new b0_2.b_2();
        builder.d("https://strong-api.example/");
        builder.b = httpClient;
        builder.b(rj0.a_2.c());
        b0_2 build = builder.e();
        // The returned object is cast to StrongAuthApi, so the class passed here must be that
        // interface.
        Object create = build.b(StrongAuthApi.class);
        j_2.f(create, "retrofit.create(StrongAu\u2026ationService::class.java)");
        return (StrongAuthApi) create;
    }

    @Override
    public final Object get() {
        // Each get() asks every provider again, so the client is built from whatever those
        // providers return at that moment.
        return provideStrongAuthService(this.module, this.httpLoggingInterceptor.get(), this.loggerNetworkInterceptor.get(), this.cookiesInterceptor.get(), this.environmentInterceptor.get(), this.overloadInterceptor.get());
    }
}
