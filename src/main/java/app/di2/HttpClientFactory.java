/*
 * Injection provider that finishes an OkHttpClient by taking a builder and two interceptors from
 * their providers, adding the interceptors and building the client. The NetworkModule is only
 * null-checked here. Each get call asks every provider again and returns a newly built client.
 */
package app.di2;

import app.network2.NetworkLoggingInterceptor;

import app.di.NetworkModule;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory implements Provider {
    public final Provider<OkHttpClient.Builder> clientBuilderProvider;
    public final NetworkModule module;
    public final Provider<NetworkLoggingInterceptor> networkLoggerInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    /**
     * The providers are only stored; nothing is fetched until get runs.
     */
    public HttpClientFactory(NetworkModule networkModule, Provider<OkHttpClient.Builder> provider, Provider<NetworkLoggingInterceptor> provider2, Provider<HttpLoggingInterceptor> provider3) {
        this.module = networkModule;
        this.clientBuilderProvider = provider;
        this.networkLoggerInterceptorProvider = provider2;
        this.httpLoggingInterceptorProvider = provider3;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        NetworkModule networkModule = this.module;
        OkHttpClient.Builder httpClientBuilder = this.clientBuilderProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.networkLoggerInterceptorProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = this.httpLoggingInterceptorProvider.get();
        // All four values are checked before the builder is touched, so a null from any provider
        // fails with an exception and no interceptor is added.
        Objects.requireNonNull(networkModule);
        Intrinsics.checkNotNullParameter(httpClientBuilder, "defaultOkHttpClientBuilder");
        Intrinsics.checkNotNullParameter(networkLoggingInterceptor, "networkLoggerInterceptor");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // OkHttp runs application interceptors in the order they are added, so
        // NetworkLoggingInterceptor sees each request before HttpLoggingInterceptor does and sees
        // the response after it.
        httpClientBuilder.addInterceptor(networkLoggingInterceptor);
        httpClientBuilder.addInterceptor(httpLoggingInterceptor);
        return httpClientBuilder.build();
    }
}
