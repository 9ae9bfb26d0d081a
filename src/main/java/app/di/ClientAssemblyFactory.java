package app.di;

import app.network2.NetworkLoggingInterceptor;

import java.util.Objects;

/**
 * authProvider supplies NetworkLoggingInterceptor and interceptorProvider the nj0.a_2. The field
 * names do not match these types.
 */
public final class ClientAssemblyFactory implements qf0.a_2 {
    public final NetworkModule module;
    public final qf0.a_2<bj0.a0_2.b_2> builderProvider;
    public final qf0.a_2<nj0.a_2> interceptorProvider;
    public final qf0.a_2<NetworkLoggingInterceptor> authProvider;

    public ClientAssemblyFactory(NetworkModule networkModule, qf0.a_2<bj0.a0_2.b_2> builderProvider, qf0.a_2<nj0.a_2> interceptorProvider, qf0.a_2<NetworkLoggingInterceptor> authProvider) {
        this.module = networkModule;
        this.builderProvider = builderProvider;
        this.interceptorProvider = interceptorProvider;
        this.authProvider = authProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        NetworkModule networkModule = this.module;
        bj0.a0_2.b_2 httpClientBuilder = this.builderProvider.get();
        nj0.a_2 serverTimeInterceptor = this.interceptorProvider.get();
        NetworkLoggingInterceptor networkLoggingInterceptor = this.authProvider.get();
        // All three providers have run before a null module throws.
        Objects.requireNonNull(networkModule);
        // Both go through b, logging first. RetryClientFactory instead sends the nj0.a_2 through
        // a.
        httpClientBuilder.b(networkLoggingInterceptor);
        httpClientBuilder.b(serverTimeInterceptor);
        bj0.a0_2 client = new bj0.a0_2(httpClientBuilder);
        return client;
    }
}
