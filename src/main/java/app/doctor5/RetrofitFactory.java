/*
 * Provider that assembles a Retrofit instance from three injected providers. Each get call fetches
 * the base URL, Gson instance and OkHttpClient, null-checks them and the module, then configures a
 * builder with the client, the base URL, a Gson converter and an RxJava2 call adapter. The
 * providers are queried before any null check, so one that throws stops the build before the
 * builder is created. The module only needs to be non-null.
 */
package app.doctor5;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitFactory implements Provider {
    public final Provider<HttpUrl> baseUrl;
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<Gson> gson;
    public final ServiceModule module;

    public RetrofitFactory(ServiceModule serviceModule, Provider<HttpUrl> provider, Provider<Gson> provider2, Provider<OkHttpClient> provider3) {
        this.module = serviceModule;
        this.baseUrl = provider;
        this.gson = provider2;
        this.okHttpClient = provider3;
    }

    @Override
    public final Object get() {
        ServiceModule serviceModule = this.module;
        HttpUrl baseUrl2 = baseUrl.get();
        Gson gson2 = gson.get();
        OkHttpClient okHttpClient2 = okHttpClient.get();
        Objects.requireNonNull(serviceModule);
        Intrinsics.checkNotNullParameter(baseUrl2, "baseUrl");
        Intrinsics.checkNotNullParameter(gson2, "gson");
        Intrinsics.checkNotNullParameter(okHttpClient2, "okHttpClient");
        // A new builder and Retrofit instance are produced on every get; whether one is shared
        // depends on how this provider is scoped.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient2);
        builder.baseUrl(baseUrl2);
        builder.addConverterFactory(GsonConverterFactory.create(gson2));
        // The RxJava2 adapter lets service interfaces created from this Retrofit declare RxJava 2
        // return types, while interfaces returning a plain Call still work.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }
}
