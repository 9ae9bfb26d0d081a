/*
 * An injection provider for the TytoPrivateService interface: each get() takes the current
 * Retrofit instance from its provider and returns the implementation Retrofit creates for that
 * interface.
 */
package telvotec;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import retrofit2.Retrofit;

import tytoprivate.TytoPrivateService;

import javax.inject.Provider;

public final class PrivateServiceProvider implements Provider<TytoPrivateService> {
    public final TelvoTecModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PrivateServiceProvider(TelvoTecModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TytoPrivateService get() {
        TelvoTecModule module =  this.module;
        Retrofit retrofit = retrofitProvider.get();
        // A null module is only detected here, when get() is called, and then throws a
        // NullPointerException.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TytoPrivateService.class);
        Intrinsics.checkNotNullExpressionValue(  create,"retrofit.create(TytoPrivateService::class.java)");
        return (TytoPrivateService) create;

    }
}
