/*
 * An injection provider for the TytoOpeningApi interface: each get() obtains a Retrofit instance
 * from its provider and returns the implementation Retrofit creates for that interface.
 */
package telvotec;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import retrofit2.Retrofit;

import api.tyto.TytoOpeningApi;

import javax.inject.Provider;

public final class PublicServiceProvider implements Provider<TytoOpeningApi> {
    public final TelvoTecModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PublicServiceProvider(TelvoTecModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TytoOpeningApi get() {
        TelvoTecModule module = this.module;
        Retrofit retrofit = retrofitProvider.get();
        // The module is only null-checked here, so a provider built with a null module fails on
        // its first get() call.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TytoOpeningApi.class);
        Intrinsics.checkNotNullExpressionValue(create,"retrofit.create(TytoOpeningApi::class.java)");
        return (TytoOpeningApi) create;
    }
}
