package app.di;

import api.InfosecTokenApi;

import java.util.Objects;

public final class InfosecTokenApiFactory implements qf0.a_2 {
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public InfosecTokenApiFactory(qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. An InfosecTokenApi is looked up on every call.
        InfosecTokenApi service = retrofitProvider.get().b(InfosecTokenApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
