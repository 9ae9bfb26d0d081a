package app.callbacks2;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the app state for the whole process. A new subscriber gets the current state at once; there
 * is none until the process start's configuration load sets one (NORMAL when the load fails), which
 * the splash waits for.
 */
public final class CallbackHolder {
    public final BehaviorSubject<CallbackResult> out = BehaviorSubject.create();

    public void setState(CallbackResult state) {
        out.onNext(state);
    }
}
