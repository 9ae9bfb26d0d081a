package app.di;

import app.callbacks.OtpLoginApi;

import java.util.Objects;

public final class OtpLoginApiFactory implements qf0.a_2 {
    public final qf0.a_2<pj0.b0_2> retrofitProvider;

    public OtpLoginApiFactory(qf0.a_2<pj0.b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        // There is no module here. An OtpLoginApi is looked up on every call.
        OtpLoginApi service = retrofitProvider.get().b(OtpLoginApi.class);
        // A null lookup result throws with this message.
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
