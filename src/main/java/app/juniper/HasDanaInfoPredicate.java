package app.juniper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session filter on danaInfo. The check passes danaInfo to kotlin.text.StringsKt.isBlank and inverts its answer.
 */
public final class HasDanaInfoPredicate implements SessionPredicate {
    @Override
    public final boolean test(JuniperSession juniperSession) {
        Intrinsics.checkNotNullParameter(juniperSession, "juniperSession");
        return !kotlin.text.StringsKt.isBlank(juniperSession.danaInfo);
    }
}
