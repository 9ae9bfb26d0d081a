package app.juniper;

import eg0.Intrinsics;

/**
 * Session filter on danaInfo. The check passes danaInfo to ri0.t_2.h and inverts its answer.
 */
public final class HasDanaInfoPredicate implements SessionPredicate {
    @Override
    public final boolean matches(JuniperSession juniperSession) {
        Intrinsics.g(juniperSession, "juniperSession");
        return !ri0.t_2.h(juniperSession.danaInfo);
    }
}
