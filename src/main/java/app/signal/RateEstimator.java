/*
 * Estimates how fast a sampled value changes over time. addSample stores points in a ring of
 * twenty reusable TimedPoint slots. estimateRate walks back from the newest point while the points
 * stay within a time window, then computes a rate by least squares or by an impulse sum, scaled by
 * 1000.
 */
package app.signal;

import androidx.appcompat.widget.n_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class RateEstimator {
    public final boolean differential;
    public final TimedPoint[] buffer = new TimedPoint[BUFFER_SIZE];
    public int head = 0;
    public final Strategy strategy;
    /**
     * Minimum number of usable samples before estimateRate returns anything but 0: three for Lsq2,
     * two for Impulse.
     */
    public final int N;

    private static final int MAX_SAMPLES = 20;
    private static final int BUFFER_SIZE = MAX_SAMPLES;

    /**
     * Largest gap allowed between two neighbouring samples in one walk.
     */
    private static final int MAX_INTERS_PERIOD = 40;
    /**
     * Largest span allowed between the newest sample and the oldest one used.
     */
    private static final int MAX_TOTAL_PERIOD = 100;

    public RateEstimator(boolean differential, Strategy strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        this.differential = differential;
        this.strategy = strategy;

        if (differential && strategy.equals(Strategy.Lsq2))
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");

        switch (strategy) {
            case Lsq2:
                N = 3;
                break;
            case Impulse:
                N = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        for (int i = 0; i < BUFFER_SIZE; i++) {
            buffer[i] = null;
        }
    }

    // Kotlin default-arguments constructor: bit 1 defaults differential, bit 2 defaults the strategy
    public RateEstimator(boolean differential, Strategy strategy, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // e.g. RateEstimator() passes mask 3 and gets a non-differential Lsq2 estimator, so its
        // null strategy is never used.
        this((defaultsMask & 1) != 0 ? false : differential, (defaultsMask & 2) != 0 ? Strategy.Lsq2 : strategy);
    }

    public RateEstimator() {
        this(false, null, 3, null);
    }

    public RateEstimator(boolean differential) {
        this(differential, Strategy.Impulse);
    }

    public void addSample(long newTime, float newXA) {

        // head moves before writing, so it always points at the newest sample; the first sample
        // lands in slot 1, and later writes reuse the oldest slot's object.
        head = (head + 1) % BUFFER_SIZE;

        if (buffer[head] == null) {
            buffer[head] = new TimedPoint(newTime, newXA);
        } else {
            buffer[head].time = newTime;
            buffer[head].value = newXA;
        }
    }

    public float estimateRate() {

        final ArrayList<Float> times = new ArrayList<>();
        final ArrayList<Float> scores = new ArrayList<>();

        int index = head;
        int count = 0;

        TimedPoint head0 = buffer[index];
        // With no sample yet the newest slot is empty and the rate is 0.
        if (head0 == null) return 0;
        TimedPoint last = head0;

        // walk the ring buffer backwards from the newest sample
        while (true) {
            final TimedPoint current = buffer[index];

            if (current == null) {
                break;
            }

            final float totatTime = head0.time - current.time;
            final float intervalTime = Math.abs(current.time - last.time);

            // Stops at the first point that is too old or follows too long a gap, e.g. with times
            // 500, 470, 420 the gap of 50 exceeds 40, so only two points are kept.
            if (totatTime > MAX_TOTAL_PERIOD || intervalTime > MAX_INTERS_PERIOD) {
                break;
            }

            times.add(current.value);
            // times holds the sample values and scores their times relative to the newest sample,
            // zero or negative while times only grow.
            scores.add(-(totatTime));

            index = index == 0 ? BUFFER_SIZE - 1 : index - 1;
            count++;

            if (count >= MAX_SAMPLES) {
                break;
            }
            last = current;
        }

        if (count < N) {
            return 0;
        }

        float result = 0;

        switch (this.strategy) {
            case Lsq2:
                try {
                    final ArrayList<Float> sums = (ArrayList<Float>) n_2.p0(scores, times);
                    // The rate is element 1 of the list n_2.p0 returns for scores and times; an
                    // IllegalArgumentException from it gives 0.
                    result = sums.get(1);
                } catch (IllegalArgumentException ex) {
                    result = 0f;
                }
                break;
            case Impulse:
                boolean diff = this.differential;

                final int nSamp = times.size();
                switch (nSamp) {
                    case 0:
                    case 1:
                        result = 0;
                        break;
                    case 2:
                        if (scores.get(0).equals(scores.get(1)))
                            result = 0f;
                        else
                            result = ((diff ? times.get(0) : times.get(0) - times.get(1)) / (scores.get(0) - scores.get(1)));
                        break;
                    default:
                        result = 0f;
                        final int lastI = nSamp - 1;
                        int i = lastI;

                        // Walks pairs from the oldest towards the newest; because --i runs before
                        // the duplicate check, a skipped pair still moves on.
                        while (i > 0) {
                            final float dNext = scores.get(i);
                            final float dCur = scores.get(--i);

                            if (dNext == dCur)//skip duplicates
                                continue;

                            float avg = n_2.b0(result);

                            float thisRate = (diff ? -times.get(i) : times.get(i + 1) - times.get(i)) / (scores.get(i + 1) - scores.get(i));
                            float absRate = Math.abs(thisRate);

                            result += absRate * (thisRate - avg);

                            // The sum is halved once, when the pair just used is the oldest one.
                            if (i + 1 == lastI) result *= 0.5;
                        }
                        result = n_2.b0(result);
                        break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return 1000 * result;
    }

    public enum Strategy {
        Lsq2,
        Impulse
    }
}
