package app.deeplinks;

import api.deeplink.DeepLinkApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import java.util.Objects;

/**
 * Builds the DeepLinkApi from the injected Retrofit on every get(), and nothing is cached here.
 */
public final class DeepLinksServiceProvider implements qf0.a_2 {
    public final DeepLinksModule deepLinksModule;
    public final qf0.a_2<Retrofit> retrofitProvider;

    public DeepLinksServiceProvider(DeepLinksModule m, qf0.a_2<Retrofit> retrofitProvider2) {
        this.deepLinksModule = m;
        this.retrofitProvider = retrofitProvider2;
    }

    @Override
    public final Object get() {
        DeepLinksModule m = this.deepLinksModule;
        Retrofit retrofit = this.retrofitProvider.get();
        // A null module fails with NullPointerException before the service is created.
        Objects.requireNonNull(m);
        Intrinsics.g(retrofit, "retrofit");
        Object b = retrofit.create(DeepLinkApi.class);
        Intrinsics.f(b, "retrofit.create(DeepLinksService::class.java)");
        return (DeepLinkApi) b;
    }
}
