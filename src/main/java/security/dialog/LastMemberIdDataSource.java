package security.dialog;

import android.content.SharedPreferences;

import app.api4.KeyedRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The id (id code followed by id number) of the member who signed in last, kept in the app's
 * preferences; an empty string before anyone has signed in. {@link #fetch(String)} stores a new one.
 */
public final class LastMemberIdDataSource implements KeyedRequest {
    public static final String KEY = "last_member_id";

    public final SharedPreferences preferences;

    public LastMemberIdDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Single<String> getId() {
        return Single.fromCallable(() -> preferences.getString(KEY, ""));
    }

    @Override
    public Completable fetch(String key) {
        return Completable.fromAction(() -> preferences.edit().putString(KEY, key).apply());
    }
}
