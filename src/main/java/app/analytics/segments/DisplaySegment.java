/*
 * Builds a finished display segment from a base point plus up to four optional numbered points,
 * and serializes it as an ampersand-joined key=value string. The constructor puts the base point
 * into the inherited start fields and keeps the four points. buildParams writes the context code,
 * encoded name, thread id, capture id and parent id. It then writes s0/t0 from the inherited
 * start, a sN/tN pair for each numbered point that is present, and finally the flag.
 */
package app.analytics.segments;

import app.common.StringBuilders;

import app.parcel.ConvertUtils;

import app.tracing2.Segment;
import app.tracing2.SegmentContext;

import app.util.SequenceCounter;

import measurement2.MeasurementPoint;

import session.Session;

public final class DisplaySegment extends Segment {
    public final MeasurementPoint fourthTiming;
    public final boolean flagged;
    public final MeasurementPoint firstTiming;
    public final MeasurementPoint secondTiming;
    public final MeasurementPoint thirdTiming;

    /**
     * baseTiming is required because the constructor reads it directly; the four numbered points
     * may be left null and are then left out of the output.
     */
    public static final class Builder {
        public String name;
        public Session session;
        public int type;
        public SegmentContext context;
        public MeasurementPoint fourthTiming;
        public MeasurementPoint firstTiming;
        public MeasurementPoint secondTiming;
        public MeasurementPoint thirdTiming;
        public MeasurementPoint baseTiming;
        public long timestamp;
        public boolean flagged;
    }

    public DisplaySegment(Builder builder) {
        super(builder.name, 15, builder.session, builder.type, builder.flagged);
        context = builder.context;
        startSequenceNumber = builder.baseTiming.sequenceNumber;
        startTimestamp = builder.baseTiming.timestamp;
        // The builder's timestamp is stored as parentActionId and emitted under pa.
        parentActionId = builder.timestamp;
        firstTiming = builder.firstTiming;
        secondTiming = builder.secondTiming;
        thirdTiming = builder.thirdTiming;
        fourthTiming = builder.fourthTiming;
        finished = true;
        flagged = builder.flagged;
    }

    @Override
    public final StringBuilder buildParams() {
        new CropHost();
        // The start point is rebuilt from the inherited fields, so the output follows those fields
        // rather than the builder's baseTiming object.
        MeasurementPoint start = new MeasurementPoint(startTimestamp, startSequenceNumber);
        MeasurementPoint first = firstTiming;
        MeasurementPoint second = secondTiming;
        MeasurementPoint third = thirdTiming;
        MeasurementPoint fourth = fourthTiming;
        StringBuilder sb = StringBuilders.of("et=");
        sb.append(context.code);
        sb.append("&");
        sb.append("na");
        sb.append("=");
        sb.append(SequenceCounter.encode(segmentName));
        sb.append("&");
        sb.append("it");
        sb.append("=");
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
        // Missing points are skipped without renumbering: with only the first and third set, the
        // output holds s1/t1 and s3/t3 and no s2/t2.
        if (first != null) {
            ConvertUtils.appendAll(sb, "&", "s1", "=");
            sb.append(first.sequenceNumber);
            sb.append("&");
            sb.append("t1");
            sb.append("=");
            sb.append(first.timestamp);
        }
        if (second != null) {
            ConvertUtils.appendAll(sb, "&", "s2", "=");
            sb.append(second.sequenceNumber);
            sb.append("&");
            sb.append("t2");
            sb.append("=");
            sb.append(second.timestamp);
        }
        if (third != null) {
            ConvertUtils.appendAll(sb, "&", "s3", "=");
            sb.append(third.sequenceNumber);
            sb.append("&");
            sb.append("t3");
            sb.append("=");
            sb.append(third.timestamp);
        }
        if (fourth != null) {
            ConvertUtils.appendAll(sb, "&", "s4", "=");
            sb.append(fourth.sequenceNumber);
            sb.append("&");
            sb.append("t4");
            sb.append("=");
            sb.append(fourth.timestamp);
        }
        // The flag is appended as 1 or 0 after all point pairs.
        ConvertUtils.appendAll(sb, "&", "fw", "=");
        sb.append(flagged ? "1" : "0");
        return sb;
    }

    /**
     * Returns the inherited level unchanged.
     */
    @Override
    public final int getLevel() {
        return level;
    }
}
