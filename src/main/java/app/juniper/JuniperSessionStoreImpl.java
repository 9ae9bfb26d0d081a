package app.juniper;

import eg0.Intrinsics;

import pf0.a_2;

import app.rx2.k_2;

/**
 * The field and sessionSubject always get the same session, the field first, so getSession matches
 * the latest value passed on.
 */
public final class JuniperSessionStoreImpl implements JuniperSessionStore {

    public final a_2<JuniperSession> sessionSubject;
    public JuniperSession session;

    {
        sessionSubject = new a_2<>();
        // Starts from the all-defaults session (mask 255), so getSession never returns null before
        // the first setSession.
        session = new JuniperSession(null, null, null, null, 0, null, null, false, 255, null);
        sessionSubject.f(session);
    }

    @Override
    public final void setSession(JuniperSession juniperSession) {
        Intrinsics.g(juniperSession, "juniperSession");
        session = juniperSession;
        sessionSubject.f(juniperSession);
    }

    @Override
    public final JuniperSession getSession() {
        return session;
    }

    @Override
    public final k_2<JuniperSession> observeSession() {
        return sessionSubject;
    }
}
