/*
 * Carries one member's identifiers and consent flag. Gson writes it out under snake_case keys as
 * one entry of a future-appointments request.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

public class FutureAppointmentsMemberRequestBody {

    @SerializedName("member_id_code")
    private String member_id_code;
    @SerializedName("member_id")
    private String member_id;
    /**
     * Boxed Integer, so a caller can pass null instead of a number.
     */
    @SerializedName("member_consent_for_subsidiary_information")
    private Integer memberConsentForSubsidiaryInformation;

    public FutureAppointmentsMemberRequestBody(String member_id_code, String member_id, Integer memberConsentForSubsidiaryInformation) {
        this.member_id_code = member_id_code;
        this.member_id = member_id;
        this.memberConsentForSubsidiaryInformation = memberConsentForSubsidiaryInformation;
    }
}
