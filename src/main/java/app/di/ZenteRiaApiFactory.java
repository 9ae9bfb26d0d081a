package app.di;

import telvaren.ZenteRiaApi;

import java.util.Objects;
import javax.inject.Provider;

public final class ZenteRiaApiFactory implements Provider {
    public final Provider<retrofit2.Retrofit> retrofitProvider;

    public ZenteRiaApiFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. A ZenteRiaApi is looked up on every call.
        ZenteRiaApi service = retrofitProvider.get().create(ZenteRiaApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
