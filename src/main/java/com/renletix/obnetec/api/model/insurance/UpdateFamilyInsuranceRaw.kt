/*
 * Body holding family members' insurance under the JSON key "members".
 */
package com.renletix.obnetec.api.model.insurance

import com.google.gson.annotations.SerializedName

data class UpdateFamilyInsuranceRaw(
    @SerializedName("members")
    var members: Members? = null
)
