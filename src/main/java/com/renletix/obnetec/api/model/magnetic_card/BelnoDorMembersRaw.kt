/*
 * Gson reads the JSON member array into a list of BelnoDorMemberRaw objects.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

class BelnoDorMembersRaw(
    @SerializedName("member")
    val member: List<BelnoDorMemberRaw>
)
