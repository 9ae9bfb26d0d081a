/*
 * Top-level Gson model placing a Members object under the "members" key, null by default.
 */
package com.renletix.obnetec.api.model.mymaccabi

import com.google.gson.annotations.SerializedName

data class UpdateFamilyInsuranceRaw(
    @SerializedName("members")
    var members: Members? = null
)
