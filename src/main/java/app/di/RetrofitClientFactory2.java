/*
 * Builds a new Retrofit on each get() that runs calls on the provided OkHttpClient and decodes
 * JSON with the provided Gson. Unlike ApiClientFactory, it takes its base URL from a fixed string
 * rather than an injected HttpUrl.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import app.http.converters.PrimitiveConverterFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;

import java.util.Objects;

public final class RetrofitClientFactory2 implements Provider {
  public final NetworkModule module;
  public final Provider<Gson> gsonProvider;
  public final Provider<OkHttpClient> clientProvider;

  public RetrofitClientFactory2(NetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override public Object get() {
    NetworkModule module = this.module;
    Gson gson = gsonProvider.get();
    OkHttpClient client = clientProvider.get();
    Objects.requireNonNull(module);
    Retrofit.Builder builder = new Retrofit.Builder();
    // A null client fails here with "client == null" before any builder setting is made.
    Objects.requireNonNull(client, "client == null");
    builder.callFactory(client);
    // Retrofit parses the string into an HttpUrl and throws IllegalArgumentException if it is not
    // a valid http or https URL.
    builder.baseUrl("https://api.healthfund.example");
    builder.addConverterFactory(new PrimitiveConverterFactory());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    return builder.build();
  }
}
