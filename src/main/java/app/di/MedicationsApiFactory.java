package app.di;

import app.api.medications.MedicationsApi;

import java.util.Objects;

public final class MedicationsApiFactory implements qf0.a_2 {
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public MedicationsApiFactory(qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. A MedicationsApi is looked up on every call.
        MedicationsApi service = retrofitProvider.get().b(MedicationsApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
