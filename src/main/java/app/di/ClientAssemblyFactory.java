/*
 * Turns the injected OkHttpClient.Builder into an okhttp3.OkHttpClient with two network
 * interceptors added. addNetworkInterceptor appends to that builder itself, so each get() adds
 * both interceptors to whatever builder builderProvider returns. The NetworkModule is only
 * null-checked.
 */
package app.di;

import app.network2.NetworkLoggingInterceptor;

import java.util.Objects;
import javax.inject.Provider;

/**
 * authProvider supplies NetworkLoggingInterceptor and interceptorProvider the okhttp3.logging.HttpLoggingInterceptor. The field
 * names do not match these types.
 */
public final class ClientAssemblyFactory implements Provider {
    public final NetworkModule module;
    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;
    public final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;
    public final Provider<NetworkLoggingInterceptor> authProvider;

    public ClientAssemblyFactory(NetworkModule networkModule, Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider, Provider<NetworkLoggingInterceptor> authProvider) {
        this.module = networkModule;
        this.builderProvider = builderProvider;
        this.interceptorProvider = interceptorProvider;
        this.authProvider = authProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        NetworkModule networkModule = this.module;
        okhttp3.OkHttpClient.Builder httpClientBuilder = this.builderProvider.get();
        okhttp3.logging.HttpLoggingInterceptor serverTimeInterceptor = this.interceptorProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.authProvider.get();
        // The three providers have already run when a null module throws here.
        Objects.requireNonNull(networkModule);
        // Both go through addNetworkInterceptor, logging first. RetryClientFactory instead sends the
        // okhttp3.logging.HttpLoggingInterceptor through addInterceptor.
        httpClientBuilder.addNetworkInterceptor(networkLoggingInterceptor);
        // OkHttp calls interceptors in the order they were added. NetworkLoggingInterceptor
        // therefore sees each outgoing request before the HttpLoggingInterceptor does, and sees
        // the response after it.
        httpClientBuilder.addNetworkInterceptor(serverTimeInterceptor);
        // Builder.build() in OkHttp calls this same constructor, so this is equivalent to building
        // from the builder.
        return new okhttp3.OkHttpClient(httpClientBuilder);
    }
}
