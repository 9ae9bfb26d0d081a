/*
 * Provider of the chat availability API. Each get call takes a Retrofit instance from the injected
 * provider, null-checks it and the module, and returns the service object built by retrofit.create
 * for ChatAvailabilityApi.
 */
package app.doctor5;

import chat.api.ChatAvailabilityApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ReliabilityServiceFactory implements Provider {

    public final ServiceModule retrofitModule;
    public final Provider<Retrofit> retrofit;

    public ReliabilityServiceFactory(ServiceModule serviceModule, Provider<Retrofit> provider) {
        this.retrofitModule = serviceModule;
        this.retrofit = provider;
    }

    @Override
    public final Object get() {
        ServiceModule serviceModule = this.retrofitModule;
        Retrofit retrofit2 = this.retrofit.get();
        Objects.requireNonNull(serviceModule);
        Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
        Object b = retrofit2.create(ChatAvailabilityApi.class);
        // The message is only the text of the exception raised if create returns null; it does not
        // affect which interface is built.
        Intrinsics.checkNotNullExpressionValue(b, "retrofit.create(DoctorRe\u2026ilityService::class.java)");
        return (ChatAvailabilityApi) b;
    }
}
