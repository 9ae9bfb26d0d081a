package telvotec;

import eg0.Intrinsics;

import java.util.Objects;

import pj0.Retrofit;

import privateapi.TytoPrivateService;

import qf0.Provider;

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
        Objects.requireNonNull(module);
        Intrinsics.g(retrofit, "retrofit");
        Object create = retrofit.create(TytoPrivateService.class);
        Intrinsics.f(  create,"retrofit.create(TytoPrivateService::class.java)");
        return (TytoPrivateService) create;

    }
}
