/*
 * Local storage for the refund-request topic list, built on a shared-preferences repository that
 * is also given Gson, an asset reader, a JSON decoder and an asset file name. Its own code only
 * logs and passes loads and saves to the parent with the topic list type.
 */
package refundrequest;

import android.content.SharedPreferences;
import android.util.Log;

import app.assets.AssetReader;

import app.json.JsonDecoder;

import io.reactivex.Completable;

import io.reactivex.Single;

import app.sharedpref.SharedPrefDataRepository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import java.util.List;

import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefundRequestLocalDataSource extends SharedPrefDataRepository {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * The topic token is cast through raw TypeToken to the wildcard type the parent expects, and
     * is passed along with the label "List<Topic>". The Kotlin null checks run only after super
     * has already received the arguments.
     */
    public RefundRequestLocalDataSource(TypeToken<List<Topic>> typeToken, SharedPreferences sharedPref, Gson gson, AssetReader assetReader, JsonDecoder inputStreamParser, String sharedPrefKey, String assetFile) {
        super("List<Topic>", (TypeToken<List<? extends Topic>>) (TypeToken) typeToken, sharedPref, gson, assetReader, inputStreamParser, sharedPrefKey, assetFile);
        Intrinsics.checkNotNullParameter(typeToken, "typeToken");
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(assetReader, "assetReader");
        Intrinsics.checkNotNullParameter(inputStreamParser, "inputStreamParser");
        Intrinsics.checkNotNullParameter(sharedPrefKey, "sharedPrefKey");
        Intrinsics.checkNotNullParameter(assetFile, "assetFile");
    }

    @Override
    public final Single<List<Topic>> load() {
        Timber.tag("RefundRequestLocalDataSource").log(Log.VERBOSE, "Getting topics data");
        // The parent's Single is cast to a topic-list Single. The cast is unchecked, so element
        // types are not verified here.
        return (Single<List<Topic>>) super.load();
    }

    public final Completable saveTopics(List<Topic> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Timber.tag("RefundRequestLocalDataSource").log(Log.VERBOSE, "Saving topics data");
        return super.save(data);
    }

    @Override
    public final Completable save(Object obj) {
        // Untyped saves go through saveTopics, so they are logged too. A non-List argument throws
        // ClassCastException, and a null one fails the null check in saveTopics.
        return saveTopics((List) obj);
    }
}
