/*
 * Holds a subject for session timeout signals. It has no initial value, so subscribers get nothing
 * until TIMEOUT is emitted; after that, late subscribers get it replayed.
 */
package app.juniper;

import io.reactivex.subjects.BehaviorSubject;

public final class SessionTimeoutHolder {

    public BehaviorSubject<SessionEvent> timeoutSignal = BehaviorSubject.create();

    public enum SessionEvent {
        TIMEOUT
    }

}
