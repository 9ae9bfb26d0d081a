package app.di;

import telvaren.ZenteRiaApi;

import java.util.Objects;

public final class ZenteRiaApiFactory implements qf0.a_2 {
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public ZenteRiaApiFactory(qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. A ZenteRiaApi is looked up on every call.
        ZenteRiaApi service = retrofitProvider.get().b(ZenteRiaApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
