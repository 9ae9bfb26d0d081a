package app.di;

import app.remote.RemoteDataApi;

import java.util.Objects;

public final class RemoteDataApiFactory implements qf0.a_2 {
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public RemoteDataApiFactory(qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. A RemoteDataApi is looked up on every call.
        RemoteDataApi service = retrofitProvider.get().b(RemoteDataApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
