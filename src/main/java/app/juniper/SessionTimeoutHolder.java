package app.juniper;

import pf0.a_2;

/**
 * Carries session events on timeoutSignal; TIMEOUT is the only event defined.
 */
public final class SessionTimeoutHolder {

    public a_2<SessionEvent> timeoutSignal = new a_2<>();

    public enum SessionEvent {
        TIMEOUT
    }

}
