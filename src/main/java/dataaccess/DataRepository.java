package dataaccess;

import app.common2.PreferencesHelper;

/** Keeps the preferences helper that DataRepositoryProvider was given, a fresh one on each call. */
public final class DataRepository {
    public final PreferencesHelper preferencesHelper;

    public DataRepository(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }
}
