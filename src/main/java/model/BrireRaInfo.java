/*
 * Five values fixed in the constructor: employee, facility, position and doc ids, and whether the
 * association is active.
 */
package model;

/**
 * The member's associated doctor as the service knows it.
 */
public final class BrireRaInfo {
    public final String employeeId;
    public final String facilityId;
    public final boolean isActive;
    public final String positionId;
    public final String docId;

    public BrireRaInfo(String employeeId, String facilityId, boolean isActive, String positionId, String docId) {
        this.employeeId = employeeId;
        this.facilityId = facilityId;
        this.isActive = isActive;
        this.positionId = positionId;
        this.docId = docId;
    }
}
