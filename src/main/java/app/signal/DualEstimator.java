package app.signal;

import java.util.Objects;

public final class DualEstimator {
    /**
     * Both default to non-differential Lsq2, needing at least three samples.
     */
    public final RateEstimator mShortTermEstimator = new RateEstimator();
    public final RateEstimator mLongTermEstimator = new RateEstimator();

    public long timestamp;

    public DualEstimator() {
        Objects.requireNonNull(u0.c_2.b);
        timestamp = u0.c_2.c;
    }
}
