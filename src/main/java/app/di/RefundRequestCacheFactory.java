/*
 * Assembles a RefundRequestLocalDataSource from the provided SharedPreferences, Gson, AssetReader
 * and JsonDecoder, plus a new TopicListTypeToken and two fixed strings. All four providers run
 * before the HttpModule null check, and each get() yields a fresh data source.
 */
package app.di;

import android.content.SharedPreferences;

import app.assets.AssetReader;
import javax.inject.Provider;
import app.json.JsonDecoder;
import refundrequest.RefundRequestLocalDataSource;

import com.google.gson.Gson;

import java.util.Objects;

public final class RefundRequestCacheFactory implements Provider {
  public final HttpModule module;
  public final Provider<SharedPreferences> preferencesProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<AssetReader> firstProvider;
  public final Provider<JsonDecoder> secondProvider;

  public RefundRequestCacheFactory(HttpModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<AssetReader> firstProvider, Provider<JsonDecoder> secondProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override public Object get() {
    HttpModule module = this.module;
    SharedPreferences preferences = preferencesProvider.get();
    Gson gson = gsonProvider.get();
    AssetReader assetReader = firstProvider.get();
    JsonDecoder jsonDecoder = secondProvider.get();
    Objects.requireNonNull(module);
    // Created here rather than injected, so each data source gets its own instance.
    TopicListTypeToken fileStore = new TopicListTypeToken();
    // The arguments are positional: the two string constants come last, in that order, and must
    // match the parameter order of the RefundRequestLocalDataSource constructor.
    return new RefundRequestLocalDataSource(fileStore, preferences, gson, assetReader,
        jsonDecoder, "sp_ref_req_cache", "refundrequest/data.json");
  }
}
