package config;

import android.content.Context;
import android.content.pm.PackageManager;

import api.counters.BubblesApi;

import bubbles4.BubblesLocalDataSource;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;

import io.reactivex.Single;

/**
 * The start-up data (bubbles, what's new): fetch() asks the portal and keeps a good answer for the
 * next start; loadConfig() answers from that copy, or from the asset shipped with the app.
 */
public final class ConfigStore {
    public final BubblesApi api;
    public final BubblesLocalDataSource localSource;
    public final String appVersion;

    public ConfigStore(BubblesApi api, BubblesLocalDataSource localSource, Context context) {
        this.api = api;
        this.localSource = localSource;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        this.appVersion = version;
    }

    public final Single<BubblesData> fetch() {
        return api.fetchBubbles(appVersion)
                .flatMap(data -> localSource.save(data).onErrorComplete().toSingleDefault(data));
    }

    public final Single<BubblesData> loadConfig() {
        return localSource.load();
    }
}
