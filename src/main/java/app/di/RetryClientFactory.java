package app.di;

import app.network2.NetworkLoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * authProvider supplies NetworkLoggingInterceptor and interceptorProvider the nj0.a_2. The field
 * names do not match these types.
 */
public final class RetryClientFactory implements qf0.a_2 {
    public final qf0.a_2<bj0.a0_2.b_2> builderProvider;
    public final qf0.a_2<NetworkLoggingInterceptor> authProvider;
    public final qf0.a_2<nj0.a_2> interceptorProvider;

    public RetryClientFactory(qf0.a_2<bj0.a0_2.b_2> builderProvider, qf0.a_2<NetworkLoggingInterceptor> authProvider, qf0.a_2<nj0.a_2> interceptorProvider) {
        this.builderProvider = builderProvider;
        this.authProvider = authProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        bj0.a0_2.b_2 httpClientBuilder = this.builderProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.authProvider.get();
        nj0.a_2 serverTimeInterceptor = this.interceptorProvider.get();
        httpClientBuilder.b(networkLoggingInterceptor);
        // The nj0.a_2 goes through a here. ClientAssemblyFactory and ClientFactory put it through
        // b.
        httpClientBuilder.a(serverTimeInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The value 4 goes to c, e and d. newTimeoutClientBuilder gives 30 to the same three.
        httpClientBuilder.c(4L);
        httpClientBuilder.e(4L);
        httpClientBuilder.d(4L);
        bj0.a0_2 httpClient = new bj0.a0_2(httpClientBuilder);
        return httpClient;
    }
}
