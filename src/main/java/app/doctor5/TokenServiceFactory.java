/*
 * Provider of the chat ticket API. Each get call pulls a Retrofit instance from the injected
 * provider, null-checks it and the module, and returns retrofit.create for ChatTicketApi.
 */
package app.doctor5;

import chat.api.ChatTicketApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class TokenServiceFactory implements Provider {

    public final ServiceModule module;
    public final Provider<Retrofit> retrofit;

    public TokenServiceFactory(ServiceModule serviceModule, Provider<Retrofit> provider) {
        this.module = serviceModule;
        this.retrofit = provider;
    }

    @Override
    public final Object get() {
        ServiceModule serviceModule = this.module;
        // The Retrofit provider is asked on every get, and the service object is created again on
        // every call.
        Retrofit retrofit2 = this.retrofit.get();
        Objects.requireNonNull(serviceModule);
        Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
        Object b = retrofit2.create(ChatTicketApi.class);
        Intrinsics.checkNotNullExpressionValue(b, "retrofit.create(DoctorRe\u2026TokenService::class.java)");
        return (ChatTicketApi) b;
    }
}
