package member.push.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One device's push state in a push definitions update: the state and, optionally, when it changed. */
public final class DocumentUploadViewModel {
    public final String status;
    public final String statusDate;

    public DocumentUploadViewModel(String status, String statusDate) {
        this.status = status;
        this.statusDate = statusDate;
    }

    /** Bit 2 of mask leaves statusDate unset. */
    public DocumentUploadViewModel(String status, String statusDate, int mask, DefaultConstructorMarker marker) {
        this(status, (mask & 2) != 0 ? null : statusDate);
    }
}
