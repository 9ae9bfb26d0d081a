/*
 * Builds the Retrofit client for StrongAuthApi. The injected OkHttp builder gets a logging
 * interceptor and four network interceptors, among them a cookie interceptor. The resulting client
 * backs a Retrofit instance with a fixed base URL and Gson conversion. get resolves every provider
 * and calls the static provideStrongAuthService, which can also be called directly and builds a
 * new client and API object each time.
 */
package app.network3;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import retrofit2.Retrofit;

import app.network2.EnvironmentHeaderInterceptor;
import app.network2.NetworkLoggingInterceptor;

import app.network.interceptors.JuniperOverloadInterceptor;

import cookies.CookieInterceptor;

import auth.StrongAuthApi;
import javax.inject.Provider;

public final class StrongAuthServiceProvider implements Provider {

    /**
     * Passed through only so the static method can check it is non-null.
     */
    public final StrongAuthModule module;

    public final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;

    public final Provider<NetworkLoggingInterceptor> loggerNetworkInterceptor;

    public final Provider<CookieInterceptor> cookiesInterceptor;

    public final Provider<EnvironmentHeaderInterceptor> environmentInterceptor;

    public final Provider<JuniperOverloadInterceptor> overloadInterceptor;

    /** The client builder that the API's client starts from (the app's, which follows its endpoint setting). */
    public final Provider<OkHttpClient.Builder> clientBuilder;

    public StrongAuthServiceProvider(
            StrongAuthModule strongAuthModule,
            Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<NetworkLoggingInterceptor> loggerNetworkInterceptorProvider,
            Provider<CookieInterceptor> cookiesInterceptorProvider,
            Provider<EnvironmentHeaderInterceptor> environmentInterceptorProvider,
            Provider<JuniperOverloadInterceptor> overloadInterceptorProvider,
            Provider<OkHttpClient.Builder> clientBuilderProvider) {
        this.module = strongAuthModule;
        this.httpLoggingInterceptor = httpLoggingInterceptorProvider;
        this.loggerNetworkInterceptor = loggerNetworkInterceptorProvider;
        this.cookiesInterceptor = cookiesInterceptorProvider;
        this.environmentInterceptor = environmentInterceptorProvider;
        this.overloadInterceptor = overloadInterceptorProvider;
        this.clientBuilder = clientBuilderProvider;
    }

    public static StrongAuthApi provideStrongAuthService(
            StrongAuthModule strongAuthModule,
            okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor,
            NetworkLoggingInterceptor loggerNetworkInterceptor,
            CookieInterceptor cookiesInterceptor,
            EnvironmentHeaderInterceptor environmentInterceptor,
            JuniperOverloadInterceptor overloadInterceptor,
            OkHttpClient.Builder httpClientBuilder) {
        // The module and the five interceptors are checked first, so a missing dependency throws
        // here rather than during a request.
        Objects.requireNonNull(strongAuthModule);
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(loggerNetworkInterceptor, "loggerNetworkInterceptor");
        Intrinsics.checkNotNullParameter(cookiesInterceptor, "cookiesInterceptor");
        Intrinsics.checkNotNullParameter(environmentInterceptor, "environmentInterceptor");
        Intrinsics.checkNotNullParameter(overloadInterceptor, "overloadInterceptor");
        // As an application interceptor, the logger sees each call once, as the caller made it.
        // The network interceptors below run for every request actually sent, in the order they
        // are added.
        httpClientBuilder.addInterceptor(httpLoggingInterceptor);
        // Added first among the network interceptors, this logger wraps the cookie, environment
        // and overload interceptors. It sees each request before they act on it and each response
        // after they have handled it.
        httpClientBuilder.addNetworkInterceptor(loggerNetworkInterceptor);
        httpClientBuilder.addNetworkInterceptor(cookiesInterceptor);
        httpClientBuilder.addNetworkInterceptor(environmentInterceptor);
        httpClientBuilder.addNetworkInterceptor(overloadInterceptor);
        // The client copies the builder's settings as they stand now, so later changes to the
        // builder do not reach it.
        OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path lacks a trailing slash; relative endpoint paths
        // resolve under this one.
        builder.baseUrl("https://strong-api.example/");
        builder.callFactory(httpClient);
        // Request and response bodies are converted between JSON and the interface's types through
        // Gson.
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        Retrofit build = builder.build();
        Object create = build.create(StrongAuthApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(StrongAu\u2026ationService::class.java)");
        return (StrongAuthApi) create;
    }

    @Override
    public final Object get() {
        return provideStrongAuthService(this.module, this.httpLoggingInterceptor.get(), this.loggerNetworkInterceptor.get(), this.cookiesInterceptor.get(), this.environmentInterceptor.get(), this.overloadInterceptor.get(), this.clientBuilder.get());
    }
}
