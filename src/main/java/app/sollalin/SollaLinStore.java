/*
 * Keeps the guide indicator flag in the default shared preferences. The save is exposed as a
 * deferred Completable and the read as a Single.
 */
package app.sollalin;

import android.content.SharedPreferences;

import app.dispatch2.CallbackDispatcher;
import app.common2.PreferencesHelper;
import repository.GuideIndicatorRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableCreate;

public final class SollaLinStore implements GuideIndicatorRepository {

    public static final int initialValue;
    public final SharedPreferences preferences;

    public SollaLinStore(PreferencesHelper sharedPrefsHelper) {
        Intrinsics.checkNotNullParameter(sharedPrefsHelper, "sharedPrefsHelper");
        this.preferences = sharedPrefsHelper.getDefaultPreferences();
    }

    @Override
    public Completable createSaveIndicatorCompletable() {
        // The save always stores true. The write happens on each subscription, not here. The store
        // passes itself so that the cast in SollaLinSaver's subscribe succeeds.
        SollaLinSaver completable = new SollaLinSaver(this, true);
        return new CompletableCreate(completable);
    }

    @Override
    public Single<Boolean> getSollaLin() {
        // Reading is handed to CallbackDispatcher with kind 12 and this store as its target.
        return Single.create(new CallbackDispatcher(this, 12));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        initialValue = 0;
        new Companion(null);
    }
}
