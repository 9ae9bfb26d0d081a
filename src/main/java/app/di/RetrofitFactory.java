package app.di;

import com.google.gson.Gson;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Makes a new retrofit2.Retrofit on every get() from the URL, Gson and client providers.
 * RetrofitClientFactory and ClientProviderFactory repeat these same steps.
 */
public final class RetrofitFactory implements Provider {
    public final NetworkModule module;
    public final Provider<okhttp3.HttpUrl> serviceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<okhttp3.OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider<okhttp3.HttpUrl> serviceProvider, Provider<Gson> gsonProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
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
        // All three providers have already run when a null module throws here.
        Objects.requireNonNull(networkModule);
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        // A null client throws with "client == null" before it can be passed to the builder.
        Objects.requireNonNull(httpClient, "client == null");
        retrofitBuilder.callFactory(httpClient);
        retrofitBuilder.baseUrl(httpUrl);
        retrofitBuilder.addConverterFactory(new app.http.converters.PrimitiveConverterFactory());
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build();
    }
}
