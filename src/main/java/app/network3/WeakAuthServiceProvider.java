/*
 * Builds the Retrofit client for WeakAuthApi. The injected OkHttp builder gets a logging
 * interceptor and three network interceptors, and redirects are turned off. The resulting client
 * backs a Retrofit instance with a fixed base URL and Gson conversion. get resolves every provider
 * and calls the static provideWeakAuthService, which builds a new client and API object each time.
 */
package app.network3;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import retrofit2.Retrofit;

import app.network2.EnvironmentHeaderInterceptor;
import app.network2.NetworkLoggingInterceptor;

import app.network.interceptors.JuniperOverloadInterceptor;

import weakauth.WeakAuthApi;
import javax.inject.Provider;

public final class WeakAuthServiceProvider implements Provider {

    /**
     * Passed through only so the static method can check it is non-null.
     */
    public final WeakAuthModule module;

    public final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptor;

    public final Provider<NetworkLoggingInterceptor> loggerNetworkInterceptor;

    public final Provider<EnvironmentHeaderInterceptor> environmentInterceptor;

    public final Provider<JuniperOverloadInterceptor> overloadInterceptor;

    /** The client builder that the API's client starts from (the app's, which follows its endpoint setting). */
    public final Provider<OkHttpClient.Builder> clientBuilder;

    public WeakAuthServiceProvider(
            WeakAuthModule weakAuthModule,
            Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
            Provider<NetworkLoggingInterceptor> loggerNetworkInterceptorProvider,
            Provider<EnvironmentHeaderInterceptor> environmentInterceptorProvider,
            Provider<JuniperOverloadInterceptor> overloadInterceptorProvider,
            Provider<OkHttpClient.Builder> clientBuilderProvider) {
        this.module = weakAuthModule;
        this.httpLoggingInterceptor = httpLoggingInterceptorProvider;
        this.loggerNetworkInterceptor = loggerNetworkInterceptorProvider;
        this.environmentInterceptor = environmentInterceptorProvider;
        this.overloadInterceptor = overloadInterceptorProvider;
        this.clientBuilder = clientBuilderProvider;
    }

    public static WeakAuthApi provideWeakAuthService(
            WeakAuthModule weakAuthModule,
            okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor,
            NetworkLoggingInterceptor loggerNetworkInterceptor,
            EnvironmentHeaderInterceptor environmentInterceptor,
            JuniperOverloadInterceptor overloadInterceptor,
            OkHttpClient.Builder httpClientBuilder) {
        // The module and the four interceptors are checked first, so a missing dependency throws
        // here rather than during a request.
        Objects.requireNonNull(weakAuthModule);
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(loggerNetworkInterceptor, "loggerNetworkInterceptor");
        Intrinsics.checkNotNullParameter(environmentInterceptor, "environmentInterceptor");
        Intrinsics.checkNotNullParameter(overloadInterceptor, "overloadInterceptor");
        // As an application interceptor, the logger sees each call once. The network interceptors
        // run for each request actually sent, in the order they are added.
        httpClientBuilder.addInterceptor(httpLoggingInterceptor);
        // Added first among the network interceptors, this logger wraps the environment and
        // overload interceptors. It sees each request before they act and each response after.
        httpClientBuilder.addNetworkInterceptor(loggerNetworkInterceptor);
        httpClientBuilder.addNetworkInterceptor(environmentInterceptor);
        httpClientBuilder.addNetworkInterceptor(overloadInterceptor);
        // With redirects off, a 3xx response is handed back as it is instead of being followed to
        // its Location, so WeakAuthApi calls receive the redirect response itself.
        httpClientBuilder.followRedirects(false);
        OkHttpClient httpClient = new OkHttpClient(httpClientBuilder);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path lacks a trailing slash; relative endpoint paths
        // resolve under this one.
        builder.baseUrl("https://weak-api.example/");
        builder.callFactory(httpClient);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        Object create = builder.build().create(WeakAuthApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(WeakAuth\u2026ationService::class.java)");
        return (WeakAuthApi) create;
    }

    @Override
    public final Object get() {
        return provideWeakAuthService(this.module, this.httpLoggingInterceptor.get(), this.loggerNetworkInterceptor.get(), this.environmentInterceptor.get(), this.overloadInterceptor.get(), this.clientBuilder.get());
    }
}
