/*
 * Gson model of a member token and an integer employee flag; both may be null.
 */
package com.renletix.obnetec.api.model.elmetix

import com.google.gson.annotations.SerializedName

class ElmeTixRaw(
    @SerializedName("member_token")
    val memberToken: String?,

    @SerializedName("is_obnetec_employee")
    val isObnetecEmployee: Int?
)
