/*
 * Provider that builds the DeepLinkApi service on each get() from the Retrofit instance its own
 * provider supplies, so each call asks Retrofit for a new proxy.
 */
package app.deeplinks;

import api.deeplink.DeepLinkApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import java.util.Objects;
import javax.inject.Provider;

public final class DeepLinksServiceProvider implements Provider {
    public final DeepLinksModule deepLinksModule;
    public final Provider<Retrofit> retrofitProvider;

    public DeepLinksServiceProvider(DeepLinksModule m, Provider<Retrofit> retrofitProvider2) {
        this.deepLinksModule = m;
        this.retrofitProvider = retrofitProvider2;
    }

    @Override
    public final Object get() {
        DeepLinksModule m = this.deepLinksModule;
        Retrofit retrofit = this.retrofitProvider.get();
        // A null module stops the call here with NullPointerException before Retrofit is used.
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object b = retrofit.create(DeepLinkApi.class);
        Intrinsics.checkNotNullExpressionValue(b, "retrofit.create(DeepLinksService::class.java)");
        return (DeepLinkApi) b;
    }
}
