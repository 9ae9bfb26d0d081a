/*
 * Holds the current JuniperSession and lets callers read, replace or observe it.
 */
package app.juniper;

import io.reactivex.Observable;

public interface JuniperSessionStore {

    void setSession(JuniperSession session);

    JuniperSession getSession();

    Observable<JuniperSession> observeSession();

}
