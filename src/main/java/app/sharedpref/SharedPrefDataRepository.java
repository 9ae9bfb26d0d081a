/*
 * Stores a typed value as JSON in shared preferences and loads it back; the fields also keep an
 * asset reader, a JSON decoder and an asset file name for the loading path. save wraps the write
 * (ActionRunnable kind 0) in a Completable with completion and error callbacks built from this
 * repository. load wraps HeartBeatCallable kind 3 in a Single. Both are lazy, so nothing runs
 * until a subscriber arrives.
 */
package app.sharedpref;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.consumer.DispatchTask;
import app.consumer.ActionConsumer;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.heartbeat.HeartBeatCallable;

import app.assets.AssetReader;

import app.json.JsonDecoder;

public class SharedPrefDataRepository<T> {

    public static final int DEFAULT_FLAGS;

    public final String dataType;

    public final TypeToken<T> typeToken;

    public final SharedPreferences sharedPreferences;

    public final Gson gson;

    public final AssetReader assetReader;

    public final JsonDecoder inputStreamParser;

    /**
     * Key under which save stores the JSON string; ActionRunnable kind 0 reads this field
     * directly.
     */
    public final String sharedPrefKey;

    public final String assetFile;

    static {
        // DEFAULT_FLAGS is always 0; the static block also creates a Companion that is not kept.
        DEFAULT_FLAGS = 0;
        new Companion(null);
    }

    public SharedPrefDataRepository(
            String dataType,
            TypeToken<T> typeToken,
            SharedPreferences sharedPreferences,
            Gson gson,
            AssetReader assetReader,
            JsonDecoder inputStreamParser,
            String sharedPrefKey,
            String assetFile
    ) {
        // All eight arguments must be non-null, and each check runs before any field is set.
        Intrinsics.checkNotNullParameter(dataType, "dataTypeStr");
        Intrinsics.checkNotNullParameter(typeToken, "typeToken");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPref");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(assetReader, "assetReader");
        Intrinsics.checkNotNullParameter(inputStreamParser, "inputStreamParser");
        Intrinsics.checkNotNullParameter(sharedPrefKey, "sharedPrefKey");
        Intrinsics.checkNotNullParameter(assetFile, "assetFile");
        this.dataType = dataType;
        this.typeToken = typeToken;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        this.assetReader = assetReader;
        this.inputStreamParser = inputStreamParser;
        this.sharedPrefKey = sharedPrefKey;
        this.assetFile = assetFile;
    }

    public Completable save(T data) {

        // fromAction repeats the write on every subscription. doOnComplete and doOnError run their
        // callbacks after success or failure, and the error still reaches the subscriber.
        return Completable.fromAction(new ActionRunnable(this, data, 0))
                .doOnComplete(new DispatchTask(this, 2))
                .doOnError(new ActionConsumer(this, 1));
    }

    public Single<T> load() {

        // fromCallable runs the callable on each subscription; in RxJava 2 a null return becomes a
        // NullPointerException error.
        return Single.fromCallable(new HeartBeatCallable(this, 3));
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
