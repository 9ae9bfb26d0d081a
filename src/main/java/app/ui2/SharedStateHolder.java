package app.ui2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * One subscription bag shared by the labs views for their short UI timers.
 */
public final class SharedStateHolder {
    public static final CompositeDisposable disposables = new CompositeDisposable();

    private SharedStateHolder() {
    }
}
