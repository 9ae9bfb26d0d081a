/*
 * Holds a SolviRioServiceHolder under the name solviRioRemoteDataSource, rejecting null at
 * construction through checkNotNullParameter.
 */
package app.solvirio;

import kotlin.jvm.internal.Intrinsics;

import app.brabelix.SolviRioServiceHolder;

public final class SolviRioHolder {

    public final SolviRioServiceHolder solviRioRemoteDataSource;

    public SolviRioHolder(SolviRioServiceHolder solviRioServiceHolder) {
        Intrinsics.checkNotNullParameter(solviRioServiceHolder, "solviRioRemoteDataSource");
        this.solviRioRemoteDataSource = solviRioServiceHolder;
    }
}
