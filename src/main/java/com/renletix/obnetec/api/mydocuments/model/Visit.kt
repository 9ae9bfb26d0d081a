/*
 * Gson model of one visit inside a TutorialsItem, holding the session identifiers, the service
 * type and that visit's Tutorial list.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

/**
 * Only practitionerName and sessionDatetime are declared nullable here; callers can read the other
 * properties without null checks.
 */
data class Visit(
    @SerializedName("ext_clinical_session_id")
    val extClinicalSessionId: Long,
    @SerializedName("practitioner_name")
    val practitionerName: String?,
    @SerializedName("service_type")
    val serviceType: ServiceType,
    @SerializedName("session_datetime")
    val sessionDatetime: String?,
    @SerializedName("system_id")
    val systemId: Int,
    @SerializedName("tutorials")
    val tutorials: List<Tutorial>
)
