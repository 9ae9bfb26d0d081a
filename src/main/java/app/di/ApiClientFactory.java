/*
 * Assembles a Retrofit instance from three providers: the HttpUrl becomes the base URL, the
 * OkHttpClient executes calls, and the Gson backs the JSON converter. Every get() builds a fresh
 * Retrofit, and the RxJava 2 call adapter lets service methods return RxJava 2 types.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import app.http.converters.PrimitiveConverterFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;

import java.util.Objects;

public final class ApiClientFactory implements Provider {
  public final NetworkModule module;
  /**
   * Supplies the HttpUrl passed to baseUrl below.
   */
  public final Provider<HttpUrl> interceptorProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<OkHttpClient> clientProvider;

  public ApiClientFactory(NetworkModule module, Provider<HttpUrl> interceptorProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override public Object get() {
    NetworkModule module = this.module;
    HttpUrl baseUrl = interceptorProvider.get();
    Gson gson = gsonProvider.get();
    OkHttpClient client = clientProvider.get();
    Objects.requireNonNull(module);
    Retrofit.Builder builder = new Retrofit.Builder();
    // The client is null-checked here with the "client == null" message before it becomes the
    // builder's callFactory.
    Objects.requireNonNull(client, "client == null");
    builder.callFactory(client);
    builder.baseUrl(baseUrl);
    // Retrofit asks converter factories in the order they were added, so the primitive converter
    // gets the first chance at each type and Gson handles what it declines.
    builder.addConverterFactory(new PrimitiveConverterFactory());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    return builder.build();
  }
}
