/*
 * MeasurementSource that stamps each measure() call with the time source's current time and the
 * next value of the static SequenceCounter.
 */
package measurement2;

import app.tracing2.TimeSource;
import app.util.SequenceCounter;

public final class MeasurementPointProvider implements MeasurementSource {
    public final TimeSource timeSource;

    public MeasurementPointProvider(TimeSource timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public final MeasurementPoint measure() {
        // Java evaluates arguments left to right, so the time is read before the counter advances.
        return new MeasurementPoint(this.timeSource.now(), SequenceCounter.next());
    }
}
