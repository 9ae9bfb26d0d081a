/*
 * Builds a Retrofit from a provided base URL, Gson and OkHttpClient, with a Gson converter and an
 * RxJava2 call adapter. It does the same steps as RetrofitProvider.provideRetrofit but inline in
 * get. Each get fetches all three dependencies and produces a new Retrofit.
 */
package app.di;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class RetrofitWithClientProvider implements Provider {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Gson> gsonProvider;
    public final NetworkModule module;
    public final Provider<HttpUrl> baseUrlProvider;

    public RetrofitWithClientProvider(NetworkModule module, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        NetworkModule module = this.module;
        HttpUrl httpUrl = this.baseUrlProvider.get();
        Gson gson = this.gsonProvider.get();
        OkHttpClient httpClient = this.clientProvider.get();
        // Calling getClass on the module throws NullPointerException when the module is null. This
        // check runs after all three providers have been called.
        module.getClass();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Objects.requireNonNull(httpClient, "client == null");
        retrofitBuilder.callFactory(httpClient);
        retrofitBuilder.baseUrl(httpUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // This adapter is needed for service methods that return RxJava2 types such as Single.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        return retrofitBuilder.build();
    }
}
