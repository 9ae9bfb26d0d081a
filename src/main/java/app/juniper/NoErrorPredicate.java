/*
 * Session filter that passes only sessions whose error is AuthErrorCode.NONE, so a session built
 * with all defaults passes.
 */
package app.juniper;

import kotlin.jvm.internal.Intrinsics;

public final class NoErrorPredicate implements SessionPredicate {
    @Override
    public final boolean test(JuniperSession juniperSession) {
        Intrinsics.checkNotNullParameter(juniperSession, "juniperSession");
        return juniperSession.error == AuthErrorCode.NONE;
    }
}
