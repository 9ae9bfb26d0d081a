/*
 * Mutable Gson model of one member's ID code, ID and treatment status.
 */
package com.renletix.obnetec.api.model.mymaccabi

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Kotlin also generates a no-arg constructor.
 */
data class Member(@SerializedName("member_id_code") var memberIdCode: String? = null,
                  @SerializedName("member_id") var memberId: String? = null,
                  @SerializedName("treatment_status") var treatmentStatus: String? = null)
