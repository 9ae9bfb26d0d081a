package app.network3;

import bj0.a0_2;

import eg0.j_2;

import java.util.Objects;

import pj0.b0_2;

import app.network2.EnvironmentHeaderInterceptor;
import app.network2.NetworkLoggingInterceptor;

import app.network.interceptors.JuniperOverloadInterceptor;

import weakauth.WeakAuthApi;

/**
 * Supplies the weak-auth API. Every get() builds a new HTTP client and a new API instance.
 */
public final class WeakAuthServiceProvider implements qf0.a_2 {

    public final WeakAuthModule module;

    public final qf0.a_2<nj0.a_2> httpLoggingInterceptor;

    public final qf0.a_2<NetworkLoggingInterceptor> loggerNetworkInterceptor;

    public final qf0.a_2<EnvironmentHeaderInterceptor> environmentInterceptor;

    public final qf0.a_2<JuniperOverloadInterceptor> overloadInterceptor;

    public WeakAuthServiceProvider(
            WeakAuthModule weakAuthModule,
            qf0.a_2<nj0.a_2> httpLoggingInterceptorProvider,
            qf0.a_2<NetworkLoggingInterceptor> loggerNetworkInterceptorProvider,
            qf0.a_2<EnvironmentHeaderInterceptor> environmentInterceptorProvider,
            qf0.a_2<JuniperOverloadInterceptor> overloadInterceptorProvider) {
        this.module = weakAuthModule;
        this.httpLoggingInterceptor = httpLoggingInterceptorProvider;
        this.loggerNetworkInterceptor = loggerNetworkInterceptorProvider;
        this.environmentInterceptor = environmentInterceptorProvider;
        this.overloadInterceptor = overloadInterceptorProvider;
    }

    /**
     * The module is only checked against null and sets nothing. The base address and interceptors
     * are fixed here.
     */
    public static WeakAuthApi provideWeakAuthService(
            WeakAuthModule weakAuthModule,
            nj0.a_2 httpLoggingInterceptor,
            NetworkLoggingInterceptor loggerNetworkInterceptor,
            EnvironmentHeaderInterceptor environmentInterceptor,
            JuniperOverloadInterceptor overloadInterceptor) {
        Objects.requireNonNull(weakAuthModule);
        j_2.g(httpLoggingInterceptor, "httpLoggingInterceptor");
        j_2.g(loggerNetworkInterceptor, "loggerNetworkInterceptor");
        j_2.g(environmentInterceptor, "environmentInterceptor");
        j_2.g(overloadInterceptor, "overloadInterceptor");
        // There is no cookie interceptor here, unlike the strong-auth client. The remaining
        // interceptors are added in the same order as there.
        a0_2.b_2 httpClientBuilder = new a0_2.b_2();
        httpClientBuilder.a(httpLoggingInterceptor);
        httpClientBuilder.b(loggerNetworkInterceptor);
        httpClientBuilder.b(environmentInterceptor);
        httpClientBuilder.b(overloadInterceptor);
        // Only this client sets the builder's v flag to false. The strong-auth client keeps the
        // default.
        httpClientBuilder.v = false;
        a0_2 httpClient = new a0_2(httpClientBuilder);
        b0_2.b_2 builder = new b0_2.b_2();
        builder.d("https://weak-api.example/");
        builder.b = httpClient;
        builder.b(rj0.a_2.c());
        b0_2 build = builder.e();
        Object create = build.b(WeakAuthApi.class);
        j_2.f(create, "retrofit.create(WeakAuth\u2026ationService::class.java)");
        return (WeakAuthApi) create;
    }

    @Override
    public final Object get() {
        // Each get() asks every provider again, so the client is built from their current values.
        return provideWeakAuthService(this.module, this.httpLoggingInterceptor.get(), this.loggerNetworkInterceptor.get(), this.environmentInterceptor.get(), this.overloadInterceptor.get());
    }
}
