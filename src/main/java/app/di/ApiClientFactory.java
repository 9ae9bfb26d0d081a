package app.di;

import app.gson.GsonConverterFactory;
import app.http.HttpClient;
import app.http.HttpUrl;
import app.http.converters.PrimitiveConverterFactory;
import app.inject.Provider;
import app.retrofit.Retrofit;
import app.rx.RxCallAdapterFactory;

import com.google.gson.Gson;

import java.util.Objects;

/**
 * Builds a Retrofit whose base URL is the HttpUrl supplied by interceptorProvider.
 */
public final class ApiClientFactory implements Provider {
  public final NetworkModule module;
  public final Provider<HttpUrl> interceptorProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<HttpClient> clientProvider;

  public ApiClientFactory(NetworkModule module, Provider<HttpUrl> interceptorProvider,
      Provider<Gson> gsonProvider, Provider<HttpClient> clientProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override public Object get() {
    NetworkModule module = this.module;
    HttpUrl baseUrl = interceptorProvider.get();
    Gson gson = gsonProvider.get();
    HttpClient client = clientProvider.get();
    Objects.requireNonNull(module);
    Retrofit.Builder builder = new Retrofit.Builder();
    // callFactory is set as a field below, bypassing any builder setter, so the null check is done
    // here with the "client == null" message.
    Objects.requireNonNull(client, "client == null");
    builder.callFactory = client;
    builder.baseUrl(baseUrl);
    // Added before the Gson converter; keep this order when adding converters.
    builder.addConverterFactory(new PrimitiveConverterFactory());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.addCallAdapterFactory(RxCallAdapterFactory.create());
    return builder.build();
  }
}
