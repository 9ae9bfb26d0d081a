/*
 * Holds a short-term and a long-term RateEstimator, both non-differential Lsq2, plus a timestamp
 * initialised from compose.ValueClassCalls.OFFSET_ZERO.
 */
package app.signal;

import java.util.Objects;
import androidx.compose.ui.geometry.Offset;

public final class DualEstimator {
    public final RateEstimator mShortTermEstimator = new RateEstimator();
    public final RateEstimator mLongTermEstimator = new RateEstimator();

    public long timestamp;

    public DualEstimator() {
        Objects.requireNonNull(Offset.Companion);
        timestamp = compose.ValueClassCalls.OFFSET_ZERO;
    }
}
