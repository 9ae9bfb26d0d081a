/*
 * Gson model for one JSON record that joins practitioner details, a referral, an obligation and
 * its nested treatments. Gson fills each property from the JSON key named in its annotation, and
 * keys absent from the payload leave the property null, so readers must null-check every field,
 * including the treatments list.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

/**
 * Dates, numbers and phone values stay as raw strings here; nothing parses or validates them, so
 * any conversion happens wherever this object is read.
 */
data class ObligationAndReferralsRaw(

    @SerializedName("practitioner_id")
    val practitionerId: String?,

    @SerializedName("practitioner_name")
    val practitionerName: String?,

    @SerializedName("practitioner_phone")
    val practitionerPhone: String?,

    @SerializedName("practitioner_address")
    val practitionerAddress: String?,

    @SerializedName("specialization")
    val specialization: String?,

    @SerializedName("practitioner_license")
    val practitionerLicense: String?,

    @SerializedName("referral_date")
    val referralDate: String?,

    @SerializedName("referral_number")
    val referralNumber: String?,

    @SerializedName("obligation_number")
    val obligationNumber: String?,

    @SerializedName("obligation_branch")
    val obligationBranch: String?,

    @SerializedName("branch_phone")
    val branchPhone: String?,

    @SerializedName("service_type")
    val serviceType: String?,

    @SerializedName("destination")
    val destination: String?,

    @SerializedName("treatment_instruction")
    val treatmentInstruction: String?,

    @SerializedName("type_referral")
    val typeReferral: String?,

    @SerializedName("urgency")
    val urgency: String?,

    @SerializedName("moked")
    val moked: String?,

    @SerializedName("findings")
    val findings: String?,

    @SerializedName("complaints")
    val complaints: String?,

    @SerializedName("generic_data")
    val genericData: String?,

    @SerializedName("treatments")
    val treatments: List<TreatmentRaw>?
)
