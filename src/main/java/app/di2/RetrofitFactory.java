/*
 * Injection provider that assembles a Retrofit instance from a base URL, a Gson instance and an
 * OkHttpClient, each taken from its provider on every get call. Responses are converted with the
 * given Gson, and service methods can return RxJava 2 types through the added call adapter. The
 * NetworkModule is only null-checked.
 */
package app.di2;

import com.google.gson.Gson;

import app.di.NetworkModule;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Provider {
    public final Provider<HttpUrl> apiUrlProvider;
    public final Provider<Gson> gsonProvider;
    public final NetworkModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider<HttpUrl> provider, Provider<Gson> provider2, Provider<OkHttpClient> provider3) {
        this.module = networkModule;
        this.apiUrlProvider = provider;
        this.gsonProvider = provider2;
        this.okHttpClientProvider = provider3;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        NetworkModule networkModule = this.module;
        HttpUrl httpUrl = this.apiUrlProvider.get();
        Gson gson = this.gsonProvider.get();
        OkHttpClient httpClient = this.okHttpClientProvider.get();
        Objects.requireNonNull(networkModule);
        Intrinsics.checkNotNullParameter(httpUrl, "unauthenticatedApiUrl");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(httpClient, "okHttpClient");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(httpClient);
        // Retrofit rejects a base URL whose path does not end in a slash with
        // IllegalArgumentException, so the URL provider must supply one such as a host followed by
        // "/api/".
        retrofitBuilder.baseUrl(httpUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build();
    }
}
