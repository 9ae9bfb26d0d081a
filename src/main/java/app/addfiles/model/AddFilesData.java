/*
 * Carries the five identifiers of one add-files request as an immutable value whose equality, hash
 * and text form all cover every field. The constructor rejects null for each of the four strings,
 * so equals and hashCode can call methods on them without null checks; memberIdCode is a plain int
 * compared by value.
 */
package app.addfiles.model;

import app.common.StringBuilders;



import kotlin.jvm.internal.Intrinsics;

public final class AddFilesData {
    public final String appointmentId;
    public final String memberId;
    public final int memberIdCode;
    public final String requestId;
    public final String visitTypeCode;

    /**
     * Intrinsics.checkNotNullParameter throws on a null argument, naming the parameter in its
     * message.
     */
    public AddFilesData(String requestId, int memberIdCode, String memberId, String visitTypeCode, String appointmentId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(visitTypeCode, "visitTypeCode");
        Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
        this.requestId = requestId;
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        this.visitTypeCode = visitTypeCode;
        this.appointmentId = appointmentId;
    }

    /**
     * Folds the fields in the order equals compares them, multiplying by 31 at each step; e.g.
     * requestId hash h and memberIdCode 5 start as (h*31+5)*31, then memberId, visitTypeCode and
     * appointmentId follow through StringBuilders.addHash, and int overflow wraps silently.
     */
    public int hashCode() {
        return this.appointmentId.hashCode() + StringBuilders.addHash(this.visitTypeCode, StringBuilders.addHash(this.memberId, ((this.requestId.hashCode() * 31) + this.memberIdCode) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilders.of("AddFilesData(requestId=");
        sb.append(this.requestId);
        sb.append(", memberIdCode=");
        sb.append(this.memberIdCode);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", visitTypeCode=");
        sb.append(this.visitTypeCode);
        sb.append(", appointmentId=");
        return StringBuilders.close(sb, this.appointmentId, ')');
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddFilesData)) {
            return false;
        }
        AddFilesData addFilesData = (AddFilesData) obj;
        if (!Intrinsics.areEqual(this.requestId, addFilesData.requestId)) {
            return false;
        }
        if (this.memberIdCode != addFilesData.memberIdCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberId, addFilesData.memberId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitTypeCode, addFilesData.visitTypeCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.appointmentId, addFilesData.appointmentId);
    }
}
