package telvotec;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import retrofit2.Retrofit;

import publicapi.TytoPublicService;

import javax.inject.Provider;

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
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(TytoPublicService.class);
        Intrinsics.checkNotNullExpressionValue(create,"retrofit.create(TytoPublicService::class.java)");
        return (TytoPublicService) create;
    }
}
