package app.di;

import com.google.gson.Gson;

import java.util.Objects;

/**
 * Same steps as RetrofitFactory: a new pj0.b0_2 per get(), built from the URL, Gson and client
 * providers.
 */
public final class ClientProviderFactory implements qf0.a_2 {
    public final NetworkModule module;
    public final qf0.a_2<bj0.w_2> serviceProvider;
    public final qf0.a_2<Gson> gsonProvider;
    public final qf0.a_2<bj0.a0_2> clientProvider;

    public ClientProviderFactory(NetworkModule networkModule, qf0.a_2<bj0.w_2> serviceProvider, qf0.a_2<Gson> gsonProvider, qf0.a_2<bj0.a0_2> clientProvider) {
        this.module = networkModule;
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        NetworkModule networkModule = this.module;
        bj0.w_2 httpUrl = this.serviceProvider.get();
        Gson gson = this.gsonProvider.get();
        bj0.a0_2 httpClient = this.clientProvider.get();
        // All three providers have run by this point, even when the module is null.
        Objects.requireNonNull(networkModule);
        pj0.b0_2.b_2 retrofitBuilder = new pj0.b0_2.b_2();
        // This check comes before the field assignment, so the builder never holds a null client.
        Objects.requireNonNull(httpClient, "client == null");
        retrofitBuilder.b = httpClient;
        retrofitBuilder.c(httpUrl);
        retrofitBuilder.b(new sj0.k_2());
        retrofitBuilder.b(rj0.a_2.d(gson));
        retrofitBuilder.a(qj0.g_2.b());
        pj0.b0_2 retrofit = retrofitBuilder.e();
        return retrofit;
    }
}
