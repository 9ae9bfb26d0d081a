/*
 * Builds a finished segment from a Builder and writes it out as an ampersand-joined key=value
 * string. The constructor hands the name, session, type and flag to the superclass, copies the
 * start point's sequence number and timestamp into inherited fields and keeps both points.
 * buildParams then emits the context code, an optional name, the thread id, capture id, parent id,
 * both points and the flag.
 */
package app.analytics.segments;

import app.common.StringBuilders;

import app.parcel.ConvertUtils;

import app.tracing2.Segment;
import app.tracing2.SegmentContext;

import app.util.SequenceCounter;

import measurement2.MeasurementPoint;

import session.Session;

public final class AppStartSegment extends Segment {
    public final String name;
    public final MeasurementPoint startTiming;
    public final MeasurementPoint endTiming;
    public final boolean flagged;


    public AppStartSegment(Builder builder) {
        super(builder.name, 15, builder.session, builder.type, builder.flagged);
        // The name field holds what SequenceCounter.truncate returns for the limit 250, while the
        // superclass got the raw builder name.
        name = SequenceCounter.truncate(builder.name, 250);
        context = builder.context;
        MeasurementPoint start = builder.startTiming;
        // startTiming must be set on the builder, because it is dereferenced here during
        // construction.
        startSequenceNumber = start.sequenceNumber;
        startTimestamp = start.timestamp;
        // The builder's timestamp becomes parentActionId, which buildParams writes under pa.
        parentActionId = builder.timestamp;
        startTiming = start;
        endTiming = builder.endTiming;
        finished = true;
        flagged = builder.flagged;
    }

    @Override
    public final StringBuilder buildParams() {
        new TimingProbe();
        MeasurementPoint start = startTiming;
        MeasurementPoint end = endTiming;

        StringBuilder sb = StringBuilders.of("et=");
        sb.append(context.code);

        // The na pair appears only when the name field is non-null, but the value written is the
        // encoded inherited segmentName.
        if (name != null) {
            ConvertUtils.appendAll(sb, "&", "na", "=");
            sb.append(SequenceCounter.encode(segmentName));
        }

        sb.append("&");
        sb.append("it");
        sb.append("=");
        // Records the thread that calls buildParams, which need not be the thread that built the
        // segment.
        sb.append(Thread.currentThread().getId());
        sb.append("&");
        sb.append("ca");
        sb.append("=");
        sb.append(captureId);
        sb.append("&");
        sb.append("pa");
        sb.append("=");
        sb.append(parentActionId);
        sb.append("&");
        sb.append("s0");
        sb.append("=");
        sb.append(start.sequenceNumber);
        sb.append("&");
        sb.append("t0");
        sb.append("=");
        sb.append(start.timestamp);
        sb.append("&");
        sb.append("s1");
        sb.append("=");
        // endTiming is dereferenced here, so it must have been set on the builder.
        sb.append(end.sequenceNumber);
        sb.append("&");
        sb.append("t1");
        sb.append("=");
        sb.append(end.timestamp);
        sb.append("&");
        sb.append("fw");
        sb.append("=");
        // The flag is written as 1 or 0 and is always the last pair.
        sb.append(flagged ? "1" : "0");
        return sb;
    }

    public static final class Builder {
        public String name;
        public Session session;
        public int type;
        public SegmentContext context;
        public MeasurementPoint startTiming;
        public MeasurementPoint endTiming;
        public long timestamp;
        public boolean flagged;
    }
}
