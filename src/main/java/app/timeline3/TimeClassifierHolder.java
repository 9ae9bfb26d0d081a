/*
 * Holds the ClockHolder that ClassifyEntitiesTask uses to read server time; the constructor
 * rejects null.
 */
package app.timeline3;

import kotlin.jvm.internal.Intrinsics;

public final class TimeClassifierHolder {
    public final ClockHolder clockHolder;

    public TimeClassifierHolder(ClockHolder timeClassifier) {
        Intrinsics.checkNotNullParameter(timeClassifier, "timeClassifier");
        this.clockHolder = timeClassifier;
    }
}
