/*
 * Builds a Retrofit on every get call from the provided base URL, Gson and OkHttpClient. It uses a
 * primitive converter ahead of Gson and supports RxJava 2 return types, and the NetworkModule is
 * only null-checked.
 */
package app.di;

import app.http.converters.PrimitiveConverterFactory;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClientFactory3 implements Provider {
  public final NetworkModule module;
  public final Provider<HttpUrl> baseUrlProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<OkHttpClient> httpClientProvider;

  public RetrofitClientFactory3(NetworkModule module, Provider<HttpUrl> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override public final Object get() {
    HttpUrl baseUrl = baseUrlProvider.get();
    Gson gson = gsonProvider.get();
    OkHttpClient httpClient = httpClientProvider.get();
    Objects.requireNonNull(module);
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.client(httpClient);
    // Retrofit rejects a null base URL, and a base URL whose path does not end in a slash,
    // throwing before build is reached.
    builder.baseUrl(baseUrl);
    // Converter factories are tried in the order added; Gson accepts any type, so placing it first
    // would keep the primitive converter from ever being used.
    builder.addConverterFactory(new PrimitiveConverterFactory());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    return builder.build();
  }
}
