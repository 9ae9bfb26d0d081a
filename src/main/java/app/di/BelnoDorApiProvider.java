package app.di;

import app.api.belnodor.BelnoDorApi;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class BelnoDorApiProvider implements Provider {
    public final Provider<Retrofit> retrofitProvider;

    public BelnoDorApiProvider(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        // A new BelnoDorApi proxy is made on each get. A null result fails with the @Provides
        // message.
        Object service = this.retrofitProvider.get().create(BelnoDorApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
