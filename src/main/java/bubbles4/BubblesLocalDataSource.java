/*
 * Loads and saves BubblesData through the SharedPrefDataRepository base, which receives the type
 * token, preferences, Gson, asset reader, decoder, key and asset file. Both overrides only write a
 * verbose log line tagged "BubblesLocalDataSource" and then return the base class's Single or
 * Completable unchanged. The class also keeps its own references to the preferences and Gson it
 * was given.
 */
package bubbles4;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sharedpref.SharedPrefDataRepository;

import timber.log.Timber;
import app.assets.AssetReader;
import app.json.JsonDecoder;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class BubblesLocalDataSource extends SharedPrefDataRepository<BubblesData> {
  public final SharedPreferences sharedPref;
  public final Gson gson;

  static {
    // A Companion is created once when the class loads, and the instance is not stored.
    new Companion(null);
  }

  public BubblesLocalDataSource(
      TypeToken<BubblesData> typeToken,
      SharedPreferences sharedPref,
      Gson gson, AssetReader assetReader, JsonDecoder inputStreamParser,
      String sharedPrefKey, String assetFile) {
    // Java requires the super call first, so the null checks below run only after the base
    // constructor has already received the arguments.
    super("BubblesData", typeToken, sharedPref, gson, assetReader, inputStreamParser, sharedPrefKey, assetFile);
    Intrinsics.checkNotNullParameter(typeToken, "typeToken");
    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(assetReader, "assetReader");
    Intrinsics.checkNotNullParameter(inputStreamParser, "inputStreamParser");
    Intrinsics.checkNotNullParameter(sharedPrefKey, "sharedPrefKey");
    Intrinsics.checkNotNullParameter(assetFile, "assetFile");
    this.sharedPref = sharedPref;
    this.gson = gson;
  }

  @Override
  public final Single<BubblesData> load() {
    Timber.tag("BubblesLocalDataSource")
        .log(Log.VERBOSE, "Getting bubbles data");

    return super.load();
  }

  @Override
  public final Completable save(BubblesData data) {
    Intrinsics.checkNotNullParameter(data, "data");
    Timber.tag("BubblesLocalDataSource")
        .log(Log.VERBOSE, "Saving bubbles data");
    // The data is null-checked before logging, so a null value throws before anything is saved.
    return super.save(data);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
