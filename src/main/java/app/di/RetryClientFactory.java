/*
 * Turns the injected OkHttpClient.Builder into an okhttp3.OkHttpClient. NetworkLoggingInterceptor
 * is added as a network interceptor, the HttpLoggingInterceptor as an application interceptor, and
 * connect, write and read timeouts are set to 4 seconds each.
 */
package app.di;

import app.network2.NetworkLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

/**
 * authProvider supplies NetworkLoggingInterceptor and interceptorProvider the okhttp3.logging.HttpLoggingInterceptor. The field
 * names do not match these types.
 */
public final class RetryClientFactory implements Provider {
    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;
    public final Provider<NetworkLoggingInterceptor> authProvider;
    public final Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

    public RetryClientFactory(Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<NetworkLoggingInterceptor> authProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider) {
        this.builderProvider = builderProvider;
        this.authProvider = authProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        okhttp3.OkHttpClient.Builder httpClientBuilder = this.builderProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.authProvider.get();
        okhttp3.logging.HttpLoggingInterceptor serverTimeInterceptor = this.interceptorProvider.get();
        // A network interceptor runs only for requests that reach the network and sees each
        // redirect or retry separately. An application interceptor sees each call once.
        httpClientBuilder.addNetworkInterceptor(networkLoggingInterceptor);
        // The okhttp3.logging.HttpLoggingInterceptor goes through addInterceptor here. ClientAssemblyFactory
        // and ClientFactory put it through addNetworkInterceptor.
        httpClientBuilder.addInterceptor(serverTimeInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // These 4-second limits replace any timeouts already on the builder. For example, the
        // 30-second values from TimeoutClientBuilderFactory would be overwritten if that builder
        // were passed in.
        httpClientBuilder.connectTimeout(4L, timeUnit);
        httpClientBuilder.writeTimeout(4L, timeUnit);
        httpClientBuilder.readTimeout(4L, timeUnit);
        // The builder is changed in place, so it keeps the added interceptors and the new timeouts
        // after this call.
        return new okhttp3.OkHttpClient(httpClientBuilder);
    }
}
