/*
 * Builds a Retrofit that uses a provided base URL, Gson and OkHttpClient, with a Gson converter
 * and an RxJava2 call adapter. get fetches all three values and passes them to the static
 * provideRetrofit, which does the building. That method can also be called directly without a
 * provider instance.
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

public final class RetrofitProvider implements Provider {
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Gson> gsonProvider;
    public final NetworkModule module;
    public final Provider<HttpUrl> baseUrlProvider;

    public RetrofitProvider(NetworkModule module, Provider<HttpUrl> baseUrlProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * The steps run in this order: module null check, client null check with the message "client
     * == null", base URL, Gson converter, then the RxJava2 adapter. Retrofit itself rejects a null
     * base URL or null Gson, and the build fails if the base URL was never set.
     */
    public static Retrofit provideRetrofit(NetworkModule module, HttpUrl httpUrl, Gson gson, OkHttpClient httpClient) {
        Objects.requireNonNull(module);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Objects.requireNonNull(httpClient, "client == null");
        retrofitBuilder.callFactory(httpClient);
        retrofitBuilder.baseUrl(httpUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // This adapter lets service interfaces return RxJava2 types such as Single. Without it,
        // those return types have no adapter when the proxy's methods are set up.
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        return retrofitBuilder.build();
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the URL, Gson and client providers all run
        // before the module is checked.
        return provideRetrofit(this.module, this.baseUrlProvider.get(), this.gsonProvider.get(), this.clientProvider.get());
    }
}
