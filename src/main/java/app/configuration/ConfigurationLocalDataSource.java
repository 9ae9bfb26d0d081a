/*
 * Reads and writes a Configuration through the SharedPrefDataRepository base class. The base class
 * receives the preferences, Gson, asset reader, JSON decoder, preference key and asset file, plus
 * the label "Configuration". This class only adds non-null checks and a VERBOSE log line before
 * handing load and save to the base class.
 */
package app.configuration;

import android.content.SharedPreferences;
import android.util.Log;

import app.assets.AssetReader;
import app.json.JsonDecoder;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import app.sharedpref.SharedPrefDataRepository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renletix.obnetec.data.configuration.model.Configuration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
public final class ConfigurationLocalDataSource extends SharedPrefDataRepository<Configuration> {

  static {
    new Companion(null);
  }

  public ConfigurationLocalDataSource(TypeToken<Configuration> typeToken, SharedPreferences sharedPref,
      Gson gson, AssetReader assetReader, JsonDecoder inputStreamParser, String sharedPrefKey,
      String assetFile) {
    super("Configuration", typeToken, sharedPref, gson, assetReader, inputStreamParser, sharedPrefKey, assetFile);
    // Java runs super(...) first, so these checks happen after the base constructor has already
    // received the arguments.
    Intrinsics.checkNotNullParameter(typeToken, "typeToken");
    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(assetReader, "assetReader");
    Intrinsics.checkNotNullParameter(inputStreamParser, "inputStreamParser");
    Intrinsics.checkNotNullParameter(sharedPrefKey, "sharedPrefKey");
    Intrinsics.checkNotNullParameter(assetFile, "assetFile");
  }

  @Override
  public Single<Configuration> load() {
    Timber.tag("ConfigurationLocalDataSource").log(Log.VERBOSE, "Getting configuration data");
    // The log line runs when load() is called, before anyone subscribes to the returned Single.
    return super.load();
  }

  @Override
  public Completable save(Configuration data) {
    Intrinsics.checkNotNullParameter(data, "data");
    Timber.tag("ConfigurationLocalDataSource").log(Log.VERBOSE, "Saving configuration data");
    // data is null-checked and logged before the base save builds its Completable.
    return super.save(data);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
