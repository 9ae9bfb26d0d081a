package app.di;

import app.codec.CodecInterceptor;
import app.network2.BaseUrlInterceptor;
import app.network2.NetworkLoggingInterceptor;
import app.network2.PortOverrideInterceptor;
import app.juniper.JuniperCookieInterceptor;

/**
 * The field names differ from what they supply. authProvider yields PortOverrideInterceptor,
 * cacheProvider the nj0.a_2, loggerProvider BaseUrlInterceptor and retryProvider
 * NetworkLoggingInterceptor. Go by the generic types.
 */
public final class ClientFactory implements qf0.a_2 {
    public final qf0.a_2<bj0.a0_2.b_2> builderProvider;
    public final qf0.a_2<JuniperCookieInterceptor> interceptorProvider;
    public final qf0.a_2<PortOverrideInterceptor> authProvider;
    public final qf0.a_2<nj0.a_2> cacheProvider;
    public final qf0.a_2<BaseUrlInterceptor> loggerProvider;
    public final qf0.a_2<CodecInterceptor> codecProvider;
    public final qf0.a_2<NetworkLoggingInterceptor> retryProvider;

    public ClientFactory(qf0.a_2<bj0.a0_2.b_2> builderProvider, qf0.a_2<JuniperCookieInterceptor> interceptorProvider, qf0.a_2<PortOverrideInterceptor> authProvider, qf0.a_2<nj0.a_2> cacheProvider, qf0.a_2<BaseUrlInterceptor> loggerProvider, qf0.a_2<CodecInterceptor> codecProvider, qf0.a_2<NetworkLoggingInterceptor> retryProvider) {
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
        bj0.a0_2.b_2 httpClientBuilder = this.builderProvider.get();
        JuniperCookieInterceptor juniperCookieInterceptor = this.interceptorProvider.get();
        PortOverrideInterceptor portOverrideInterceptor = this.authProvider.get();
        nj0.a_2 serverTimeInterceptor = this.cacheProvider.get();
        BaseUrlInterceptor baseUrlInterceptor = this.loggerProvider.get();
        CodecInterceptor codecInterceptor = this.codecProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.retryProvider.get();
        // Three interceptors go through a and three through b. The client is made from the builder
        // once all six calls are done, so keep each interceptor on its own method and in this
        // order.
        httpClientBuilder.a(juniperCookieInterceptor);
        httpClientBuilder.a(portOverrideInterceptor);
        httpClientBuilder.a(baseUrlInterceptor);
        httpClientBuilder.b(codecInterceptor);
        httpClientBuilder.b(serverTimeInterceptor);
        httpClientBuilder.b(networkLoggingInterceptor);
        // Returns a new client on each call. The builder from builderProvider is changed in place.
        bj0.a0_2 client = new bj0.a0_2(httpClientBuilder);
        return client;
    }
}
