/*
 * Creates a retrofit2.Retrofit configured with the injected base URL and OkHttpClient, two
 * converter factories and an RxJava 2 call adapter. The NetworkModule is only null-checked.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Same steps as RetrofitFactory: a new retrofit2.Retrofit per get(), built from the URL, Gson and client
 * providers.
 */
public final class ClientProviderFactory implements Provider {
    public final NetworkModule module;
    public final Provider<okhttp3.HttpUrl> serviceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<okhttp3.OkHttpClient> clientProvider;

    public ClientProviderFactory(NetworkModule networkModule, Provider<okhttp3.HttpUrl> serviceProvider, Provider<Gson> gsonProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
        this.module = networkModule;
        this.serviceProvider = serviceProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        NetworkModule networkModule = this.module;
        okhttp3.HttpUrl httpUrl = this.serviceProvider.get();
        Gson gson = this.gsonProvider.get();
        okhttp3.OkHttpClient httpClient = this.clientProvider.get();
        // The URL, Gson and client providers have all been called before this check.
        Objects.requireNonNull(networkModule);
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        // If clientProvider yields null, this fails here with "client == null" rather than inside
        // callFactory.
        Objects.requireNonNull(httpClient, "client == null");
        // Every HTTP call the resulting Retrofit makes goes through this OkHttpClient and its
        // interceptors.
        retrofitBuilder.callFactory(httpClient);
        retrofitBuilder.baseUrl(httpUrl);
        // Retrofit tries converter factories in the order they were added.
        // PrimitiveConverterFactory gets the first chance at each type, and Gson handles the types
        // it declines.
        retrofitBuilder.addConverterFactory(new app.http.converters.PrimitiveConverterFactory());
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        // With this adapter, service methods can return RxJava 2 types such as Observable or
        // Single.
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        // build() fails if no base URL was set, and baseUrl itself rejects a null HttpUrl.
        return retrofitBuilder.build();
    }
}
