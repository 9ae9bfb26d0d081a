/*
 * Keeps the latest JuniperSession both in a field and in a BehaviorSubject, seeded with a default
 * inactive session. Readers get the session synchronously. Subscribers receive the current session
 * at once and then each later update.
 */
package app.juniper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

public final class JuniperSessionStoreImpl implements JuniperSessionStore {

    public final BehaviorSubject<JuniperSession> sessionSubject;
    public JuniperSession session;

    {
        sessionSubject = BehaviorSubject.create();
        session = new JuniperSession(null, null, null, null, 0, null, null, false, 255, null);
        sessionSubject.onNext(session);
    }

    @Override
    public final void setSession(JuniperSession juniperSession) {
        Intrinsics.checkNotNullParameter(juniperSession, "juniperSession");
        // The field is set before emitting, so an observer reacting to the new session reads that
        // same value from getSession.
        session = juniperSession;
        sessionSubject.onNext(juniperSession);
    }

    @Override
    public final JuniperSession getSession() {
        return session;
    }

    @Override
    public final Observable<JuniperSession> observeSession() {
        return sessionSubject;
    }
}
