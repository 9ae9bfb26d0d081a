package app.callbacks2;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the app state for the whole process. A new subscriber gets the current state at once; the
 * state is NORMAL until the configuration says otherwise.
 */
public final class CallbackHolder {
    public final BehaviorSubject<CallbackResult> out = BehaviorSubject.createDefault(CallbackResult.NORMAL);

    public void setState(CallbackResult state) {
        out.onNext(state);
    }
}
