package model;

/**
 * Whether the member may change the associated doctor now, and if not, why and from when.
 */
public final class BrireRa {
    public final boolean isEligible;
    public final int code;
    public final String nextPossibleAssignmentDate;
    public final String practitionerFullName;
    public final String lastVisitDate;
    public final String futureAppointmentDate;

    public BrireRa(boolean isEligible, int code, String nextPossibleAssignmentDate, String practitionerFullName,
                   String lastVisitDate, String futureAppointmentDate) {
        this.isEligible = isEligible;
        this.code = code;
        this.nextPossibleAssignmentDate = nextPossibleAssignmentDate;
        this.practitionerFullName = practitionerFullName;
        this.lastVisitDate = lastVisitDate;
        this.futureAppointmentDate = futureAppointmentDate;
    }
}
