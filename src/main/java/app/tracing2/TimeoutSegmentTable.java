/*
 * Keeps pending segments as a delta list ordered by expiry, where each entry's timeout counts from
 * the entry before it. addSegment places a new segment at maxTimeout minus currentTimeout from
 * now, and removeSegment hands a removed entry's delta to its successor so later expiries keep
 * their time. setMaxTimeout and resetTimeout adjust currentTimeout, and each change to segments
 * happens inside a lock on that list.
 */
package app.tracing2;

import app.common.StringBuilders;

import java.util.ArrayList;

import app.util.SequenceCounter;

public final class TimeoutSegmentTable {
   public static final String TAG;
   public long maxTimeout;
   /**
    * The bigger this is, the shorter the timeout a newly added segment gets, since it is
    * subtracted from maxTimeout.
    */
   public long currentTimeout;
   public ArrayList<SegmentEntry> segments = new ArrayList();

   static {
      // loads AgentFlags before the tag is set
      boolean debug = AgentFlags.LOG_ENABLED;
      TAG = "dtxCalloutTable";
   }

   public TimeoutSegmentTable(int maxTimeout) {
      this.maxTimeout = (long)maxTimeout;
      this.currentTimeout = 0L;
   }

   public final void addSegment(Segment segment) {
      if (segment != null) {
         if (AgentFlags.LOG_ENABLED) {
            SequenceCounter.debug(TAG, String.format("Add segment %s (id=%d pid=%d) currTimeout=%s", segment.name + segment.hashCode(), segment.id, segment.parentId, this.currentTimeout));
         }

         synchronized(this.segments) {
            // Example: deltas [5,10], max 20, current 12 give remaining 8; 5 is less than 8,
            // leaving 3; 10 is at least 3, so 10 becomes 7 and 3 goes in before it, giving
            // [5,3,7].
            long remainingTimeout = this.maxTimeout - this.currentTimeout;

            for(int i = 0; i < this.segments.size(); ++i) {
               // Using >= puts a new segment ahead of an existing one that expires at the same
               // moment.
               if (((SegmentEntry)this.segments.get(i)).timeout >= remainingTimeout) {
                  ((SegmentEntry)this.segments.get(i)).timeout -= remainingTimeout;
                  this.segments.add(i, new SegmentEntry(segment, remainingTimeout));
                  return;
               }

               remainingTimeout -= ((SegmentEntry)this.segments.get(i)).timeout;
            }

            // Reached when the new segment outlasts every entry; it gets the leftover delta, e.g.
            // [5,10] with remaining 20 becomes [5,10,5].
            this.segments.add(new SegmentEntry(segment, remainingTimeout));
         }
      }
   }

   public final void resetTimeout() {
      synchronized(this.segments) {
         if (this.segments.size() <= 0) {
            // Only an empty table whose currentTimeout is still 0 is reset to the full maxTimeout.
            if (this.currentTimeout == 0L) {
               this.currentTimeout = this.maxTimeout;
            }

         }
      }
   }

   public final void setMaxTimeout(long newTimeout) {
      synchronized(this.segments) {
         if (newTimeout != this.maxTimeout) {
            this.maxTimeout = newTimeout;
            // Example: max 20 to 15 with current 18; the first delta grows by 3 and current drops
            // to 15.
            if (this.currentTimeout > this.maxTimeout) {
               if (this.segments.size() > 0) {
                  long tmp = (this.segments.get(0)).timeout;
                  tmp += this.currentTimeout - this.maxTimeout;
                  ((SegmentEntry)this.segments.get(0)).timeout = tmp;
               }

               this.currentTimeout = this.maxTimeout;
            }
         }
      }
   }

   public final boolean removeSegment(Segment segment) {
      if (segment == null) {
         return false;
      } else {
         // Two segments whose name plus hashCode strings are equal share a key, and only the first
         // such entry is removed.
         String key = segment.name + segment.hashCode();
         synchronized(this.segments) {
            for(int i = 0; i < this.segments.size(); ++i) {
               if (this.segments.get(i).key.equals(key)) {
                  if (i + 1 < this.segments.size()) {
                     // The removed delta is folded into the next entry, so with [5,3,7] removing
                     // the middle gives [5,10].
                     long tmp = (this.segments.get(i + 1)).timeout;
                     tmp += (this.segments.get(i)).timeout;
                     this.segments.get(i + 1).timeout = tmp;
                  } else if (this.currentTimeout == 0L) {
                     // Removing the last entry while currentTimeout is 0 stores that entry's delta
                     // as the current timeout.
                     this.currentTimeout = (this.segments.get(i)).timeout;
                  }

                  return null != this.segments.remove(i);
               }
            }

            return false;
         }
      }
   }

   @Override
   public final String toString() {
      // Output is currentTimeout followed by every delta, each ending in a semicolon, e.g.
      // "12;5;3;7;".
      String result = Long.toString(this.currentTimeout) + ";";

      for(int i = 0; i < this.segments.size(); ++i) {
         result = StringBuilders.of(result).append((this.segments.get(i)).timeout).append(";").toString();
      }

      return result;
   }

   public final class SegmentEntry {
      public String key;
      public long timeout;

      public SegmentEntry(Segment segment, long timeOut) {
         // Same name plus hashCode key that removeSegment builds for its lookup.
         this.key = segment.name + segment.hashCode();
         this.timeout = timeOut;
      }
   }
}
