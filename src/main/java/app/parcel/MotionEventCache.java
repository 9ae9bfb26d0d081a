/*
 * Holds a static instance slot, a LongSparseArray mapping long keys to MotionEvents and a
 * PriorityQueue of Long values that polls the smallest first. EventId wraps one long, and its
 * shared AtomicLong counter starts at zero.
 */
package app.parcel;

import android.util.LongSparseArray;
import android.view.MotionEvent;

import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class MotionEventCache {
    public static MotionEventCache instance;
    public final LongSparseArray<MotionEvent> eventMap = new LongSparseArray<>();
    public final PriorityQueue<Long> pendingTimes = new PriorityQueue<>();

    public static final class EventId {
        public static final AtomicLong counter = new AtomicLong(0);
        public final long value;

        public EventId(long value) {
            this.value = value;
        }
    }
}
