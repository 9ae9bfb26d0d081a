package app.di;

import app.codec.CodecInterceptor;
import app.network2.BaseUrlInterceptor;
import app.network2.NetworkLoggingInterceptor;
import app.network2.PortOverrideInterceptor;
import app.juniper.JuniperCookieInterceptor;
import javax.inject.Provider;

/**
 * The field names differ from what they supply. authProvider yields PortOverrideInterceptor,
 * cacheProvider the okhttp3.logging.HttpLoggingInterceptor, loggerProvider BaseUrlInterceptor and retryProvider
 * NetworkLoggingInterceptor. Go by the generic types.
 */
public final class ClientFactory implements Provider {
    public final Provider<okhttp3.OkHttpClient.Builder> builderProvider;
    public final Provider<JuniperCookieInterceptor> interceptorProvider;
    public final Provider<PortOverrideInterceptor> authProvider;
    public final Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider;
    public final Provider<BaseUrlInterceptor> loggerProvider;
    public final Provider<CodecInterceptor> codecProvider;
    public final Provider<NetworkLoggingInterceptor> retryProvider;

    public ClientFactory(Provider<okhttp3.OkHttpClient.Builder> builderProvider, Provider<JuniperCookieInterceptor> interceptorProvider, Provider<PortOverrideInterceptor> authProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> cacheProvider, Provider<BaseUrlInterceptor> loggerProvider, Provider<CodecInterceptor> codecProvider, Provider<NetworkLoggingInterceptor> retryProvider) {
        this.builderProvider = builderProvider;
        this.interceptorProvider = interceptorProvider;
        this.authProvider = authProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.codecProvider = codecProvider;
        this.retryProvider = retryProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        okhttp3.OkHttpClient.Builder httpClientBuilder = this.builderProvider.get();
        JuniperCookieInterceptor juniperCookieInterceptor = this.interceptorProvider.get();
        PortOverrideInterceptor portOverrideInterceptor = this.authProvider.get();
        okhttp3.logging.HttpLoggingInterceptor serverTimeInterceptor = this.cacheProvider.get();
        BaseUrlInterceptor baseUrlInterceptor = this.loggerProvider.get();
        CodecInterceptor codecInterceptor = this.codecProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.retryProvider.get();
        // Three interceptors go through addInterceptor and three through addNetworkInterceptor. The client is made from the builder
        // once all six calls are done, so keep each interceptor on its own method and in this
        // order.
        httpClientBuilder.addInterceptor(juniperCookieInterceptor);
        httpClientBuilder.addInterceptor(portOverrideInterceptor);
        httpClientBuilder.addInterceptor(baseUrlInterceptor);
        httpClientBuilder.addNetworkInterceptor(codecInterceptor);
        httpClientBuilder.addNetworkInterceptor(serverTimeInterceptor);
        httpClientBuilder.addNetworkInterceptor(networkLoggingInterceptor);
        // Returns a new client on each call. The builder from builderProvider is changed in place.
        return new okhttp3.OkHttpClient(httpClientBuilder);
    }
}
