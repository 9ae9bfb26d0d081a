/*
 * Gson model wrapping a list of Member under the JSON key "member".
 */
package com.renletix.obnetec.api.model.mymaccabi

import com.google.gson.annotations.SerializedName

data class Members(@SerializedName("member") var member: List<Member>? = null)
