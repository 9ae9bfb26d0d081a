package doctormodel;

/**
 * A doctor's position the member may change to: the position and the employee who holds it.
 */
public final class DoctorPosition {
    public final String positionId;
    public final String employeeId;

    public DoctorPosition(String positionId, String employeeId) {
        this.positionId = positionId;
        this.employeeId = employeeId;
    }
}
