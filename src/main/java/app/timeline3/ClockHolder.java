/*
 * Wraps a required ServerTimeHolder so classifiers can read the current server time; the
 * constructor rejects null.
 */
package app.timeline3;

import kotlin.jvm.internal.Intrinsics;

import servertime.ServerTimeHolder;

public final class ClockHolder {
    public final ServerTimeHolder serverTimeHolder;

    public ClockHolder(ServerTimeHolder serverTimeHolder) {
        Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
        this.serverTimeHolder = serverTimeHolder;
    }
}
