/*
 * Wraps the value array of field entries under a member's values key.
 */
package com.renletix.obnetec.api.model.magnetic_card

import com.google.gson.annotations.SerializedName

class BelnoDorValuesRaw(
    @SerializedName("value")
    val value: List<BelnoDorValueRaw>
)
