package app.di;

import app.api.MaxPaymentsApi;

import java.util.Objects;

public final class MaxPaymentsApiFactory implements qf0.a_2 {
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public MaxPaymentsApiFactory(qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. A MaxPaymentsApi is looked up on every call.
        MaxPaymentsApi service = retrofitProvider.get().b(MaxPaymentsApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
