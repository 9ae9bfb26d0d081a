package telvotec;

import eg0.Intrinsics;

import java.util.Objects;

import pj0.Retrofit;

import publicapi.TytoPublicService;

import qf0.Provider;

public final class PublicServiceProvider implements Provider<TytoPublicService> {
    public final TelvoTecModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PublicServiceProvider(TelvoTecModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TytoPublicService get() {
        TelvoTecModule module = this.module;
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.g(retrofit, "retrofit");
        Object create = retrofit.create(TytoPublicService.class);
        Intrinsics.f(create,"retrofit.create(TytoPublicService::class.java)");
        return (TytoPublicService) create;
    }
}
