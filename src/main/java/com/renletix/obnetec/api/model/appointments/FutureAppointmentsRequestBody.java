/*
 * Builds the future-appointments request. Gson writes it as a JSON object with the member entries
 * in list order and one flag for the whole request.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FutureAppointmentsRequestBody {

    @SerializedName("members")
    private List<FutureAppointmentsMemberRequestBody> members;
    @SerializedName("is_with_ascribed_doctor")
    private boolean isWithAscribedDoctor;

    public FutureAppointmentsRequestBody(List<FutureAppointmentsMemberRequestBody> members, boolean isWithAscribedDoctor) {
        this.members = members;
        this.isWithAscribedDoctor = isWithAscribedDoctor;
    }
}
