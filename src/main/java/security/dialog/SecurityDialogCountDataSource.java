package security.dialog;

import android.content.SharedPreferences;

import app.api4.CountedSource;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * How many times the security dialog was shown after sign-in, kept in the app's preferences.
 * {@link #execute()} counts one more showing.
 */
public final class SecurityDialogCountDataSource implements CountedSource {
    public static final String KEY = "security_dialog_count";

    public final SharedPreferences preferences;

    public SecurityDialogCountDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Single<Integer> getCount() {
        return Single.fromCallable(() -> preferences.getInt(KEY, SecurityDialogDataSources.INITIAL_COUNT));
    }

    @Override
    public Completable execute() {
        return Completable.fromAction(() -> preferences.edit()
                .putInt(KEY, preferences.getInt(KEY, SecurityDialogDataSources.INITIAL_COUNT) + 1).apply());
    }
}
