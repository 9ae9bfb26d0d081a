package app.juniper;

import eg0.Intrinsics;

/**
 * Matches only sessions whose error is NONE, which is also the default.
 */
public final class NoErrorPredicate implements SessionPredicate {
    @Override
    public final boolean matches(JuniperSession juniperSession) {
        Intrinsics.g(juniperSession, "juniperSession");
        return juniperSession.error == AuthErrorCode.NONE;
    }
}
