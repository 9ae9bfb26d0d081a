/*
 * Injection provider that turns the Retrofit instance from its provider into a RefundRequestApi
 * implementation through retrofit.create. The NetworkModule is only null-checked. Each get call
 * fetches Retrofit again and creates a new service object.
 */
package app.di2;

import api.refundrequest.RefundRequestApi;

import app.di.NetworkModule;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RefundRequestServiceFactory implements Provider {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public RefundRequestServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.retrofitProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        NetworkModule networkModule = this.module;
        Retrofit retrofit = this.retrofitProvider.get();
        Objects.requireNonNull(networkModule);
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit validates the methods of RefundRequestApi here and returns a proxy that
        // performs the declared HTTP calls.
        Object create = retrofit.create(RefundRequestApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(RefundRequestService::class.java)");
        return (RefundRequestApi) create;
    }
}
