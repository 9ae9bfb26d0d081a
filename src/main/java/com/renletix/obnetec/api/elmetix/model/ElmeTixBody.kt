/*
 * Gson request body with the two member identifiers, both sent as JSON strings.
 */
package com.renletix.obnetec.api.elmetix.model

import com.google.gson.annotations.SerializedName

class ElmeTixBody(@SerializedName("member_id_code")
                      val memberIdCode: String,

                      @SerializedName("member_id")
                      val memberId: String)
