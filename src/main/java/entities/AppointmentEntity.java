package entities;

import java.util.Date;

/**
 * Why the member may or may not change the doctor now: the doctor's name, the last visit and the
 * status that picks the message shown.
 */
public final class AppointmentEntity {
    public final Status status;
    public final String displayName;
    public final Date lastVisitDate;

    public AppointmentEntity(Status status, String displayName, Date lastVisitDate) {
        this.status = status;
        this.displayName = displayName;
        this.lastVisitDate = lastVisitDate;
    }

    /** In message order: eligible, visited in the last quarter, future appointment, not eligible. */
    public enum Status {
        ELIGIBLE,
        VISITED_LAST_QUARTER,
        FUTURE_APPOINTMENT,
        NOT_ELIGIBLE
    }
}
