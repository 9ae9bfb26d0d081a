/*
 * Describes one topic by id, name and whether more than one request may use it, with value-style
 * equality, hashing and printing. A two-argument constructor fills in false for the flag through
 * the default-argument bridge.
 */
package app.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Topic2 {
    public final int topicId;
    public final String topicName;
    public final boolean canHaveMultipleRequests;

    /**
     * topicName must not be null; the check throws before any field is set.
     */
    public Topic2(int topicId, String topicName, boolean canHaveMultipleRequests) {
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        this.topicId = topicId;
        this.topicName = topicName;
        this.canHaveMultipleRequests = canHaveMultipleRequests;
    }

    // Default-argument bridge: bit 4 of the mask means canHaveMultipleRequests falls back to false.
    public Topic2(int i, String str, boolean z, int DefaultConstructorMarker, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, str, (DefaultConstructorMarker & 4) != 0 ? false : z);
    }

    /**
     * Passes mask 4 so the bridge substitutes false; Topic2(3, "A") equals Topic2(3, "A", false).
     */
    public Topic2(int i, String str) {
        this(i, str, false, 4, null);
    }

    @Override
    public String toString() {
        // The label is "Topic", so output reads like Topic(topicId=3, topicName=A,
        // canHaveMultipleRequests=false).
        StringBuilder sb = new StringBuilder("Topic");
        sb.append("(topicId=");
        sb.append(this.topicId);
        sb.append(", topicName=");
        sb.append(this.topicName);
        sb.append(", canHaveMultipleRequests=");
        return sb.append(this.canHaveMultipleRequests).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof Topic2)) {
            return false;
        }
        Topic2 topic = (Topic2) obj;

        if (this.topicId != topic.topicId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topicName, topic.topicName)) {
            return false;
        }
        return this.canHaveMultipleRequests == topic.canHaveMultipleRequests;
    }

    @Override
    public int hashCode() {
        // Folds id, name hash and flag with 31: id 1, name hash h and flag true give (31 * 1 + h)
        // * 31 + 1.
        int result = this.topicId;
        int hashcode = this.topicName.hashCode();
        result = hashcode + result * 31;
        result = (result * 31) + (this.canHaveMultipleRequests ? 1 : 0);
        return result;
    }
}
