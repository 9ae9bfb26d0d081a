package app.heartbeat;

import android.util.Log;
import app.sharedpref.SharedPrefDataRepository;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * One Callable for several callers; kind fixes the type of target. Kind 3 loads a
 * SharedPrefDataRepository's value: the stored JSON when there is one, else the asset file.
 */
public final class HeartBeatCallable implements Callable {
    public final Object target;
    public final int kind;

    public HeartBeatCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 3: {
                SharedPrefDataRepository repository = (SharedPrefDataRepository) target;
                String json = repository.sharedPreferences.getString(repository.sharedPrefKey, null);
                if (json != null) {
                    Timber.tag("SharedPrefWritableDataSource").log(Log.VERBOSE, "Loading " + repository.dataType + " from shared pref");
                    return repository.gson.fromJson(json, repository.typeToken.getType());
                }
                Timber.tag("SharedPrefWritableDataSource").log(Log.VERBOSE, "Loading " + repository.dataType + " from " + repository.assetFile);
                return repository.inputStreamParser.decodeType(repository.assetReader.openAsset(repository.assetFile),
                        repository.typeToken.getType());
            }
            case 5:
                // The Tyto success screen's load: the signed-in member (ActionConsumer 4 shows the e-mail).
                return ((app.family3.LoadingViewModel) target).getAuthenticatedUser.getAuthenticatedUserInfo();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
