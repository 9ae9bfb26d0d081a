package results;

import com.google.gson.annotations.SerializedName;

/**
 * The change-doctor eligibility answer: success when the member may change the doctor now;
 * otherwise the doctor's name and the visit or appointment that stands in the way.
 */
public final class ResultWrapper {
    @SerializedName("is_eligible")
    public final boolean success;
    @SerializedName("practitioner_full_name")
    public final String practitionerFullName;
    @SerializedName("last_visit_date")
    public final String lastVisitDate;
    @SerializedName("future_appointment_date")
    public final String futureAppointmentDate;

    public ResultWrapper(boolean success, String practitionerFullName, String lastVisitDate, String futureAppointmentDate) {
        this.success = success;
        this.practitionerFullName = practitionerFullName;
        this.lastVisitDate = lastVisitDate;
        this.futureAppointmentDate = futureAppointmentDate;
    }
}
