package xf;

import app.common2.PreferencesHelper;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;

/**
 * State of the migration to version 3 (tag MigrationToVersion3Manager): the shared-preference
 * files it deletes, the helper that locates them, and the disposables of the deletions
 * (DispatchTask kind 1 runs the deletions).
 */
public final class MigrationState {
    public final ArrayList<String> prefsToDelete;
    public final PreferencesHelper preferencesHelper;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MigrationState(ArrayList<String> prefsToDelete, PreferencesHelper preferencesHelper) {
        this.prefsToDelete = prefsToDelete;
        this.preferencesHelper = preferencesHelper;
    }
}
