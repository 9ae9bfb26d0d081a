/*
 * Holds one Gson-parsed code entry, with each property read from the JSON key named in its
 * annotation.
 */
package com.renletix.obnetec.api.obligations.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys leave them null.
 */
data class Result(
        @SerializedName("cpt_code") val cptCode: String?,
        @SerializedName("hebrew_text") val hebrewText: String?,
        @SerializedName("sequence") val sequence: Int?,
        @SerializedName("attribute") val attribute: String?,
        @SerializedName("moh_code") val mohCode: String?,
        @SerializedName("obnetec_code") val obnetecCode: String?,
        @SerializedName("display_code") val displayCode: String?
)
