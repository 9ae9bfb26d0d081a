/*
 * Holds one integer reason code, which Gson maps to and from the JSON key reason_code.
 */
package com.renletix.obnetec.api.model.melberen

import com.google.gson.annotations.SerializedName

data class ReasonCodeObject(@SerializedName("reason_code") val reasonCode: Int)
