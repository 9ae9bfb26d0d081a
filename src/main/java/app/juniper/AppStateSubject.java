/*
 * Backs the visibility stream with a BehaviorSubject, so each new subscriber first receives the
 * latest state set, or nothing until setState is first called.
 */
package app.juniper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class AppStateSubject implements AppStateSource {
    public BehaviorSubject<AppVisibility> stateSubject = BehaviorSubject.create();

    @Override
    public final Observable<AppVisibility> stateStream() {
        return this.stateSubject;
    }

    @Override
    public final void setState(AppVisibility visibility) {
        this.stateSubject.onNext(visibility);
    }
}
