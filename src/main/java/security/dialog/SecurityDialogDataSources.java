/*
 * Bundles the two data sources the security dialog uses, a counted source and a keyed request,
 * both required non-null.
 */
package security.dialog;

import app.api4.CountedSource;
import app.api4.KeyedRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityDialogDataSources {
    /**
     * Compile-time constant 0; other classes that read it get the value inlined.
     */
    public static final int INITIAL_COUNT = 0;

    public final CountedSource securityDialogCountDataSource;
    public final KeyedRequest lastMemberIdDataSource;

    static {
        // Runs once at class load and builds a Companion that nothing keeps.
        new Companion(null);
    }

    public SecurityDialogDataSources(CountedSource securityDialogCountDataSource,
            KeyedRequest lastMemberIdDataSource) {
        Intrinsics.checkNotNullParameter(securityDialogCountDataSource, "securityDialogCountDataSource");
        Intrinsics.checkNotNullParameter(lastMemberIdDataSource, "lastMemberIdDataSource");
        this.securityDialogCountDataSource = securityDialogCountDataSource;
        this.lastMemberIdDataSource = lastMemberIdDataSource;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, so null is accepted.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
