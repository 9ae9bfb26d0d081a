/*
 * Innermost layer of the patient details reply, carrying the list of ReturnMessage entries.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

class ReturnUpdateFamiliy(
    @SerializedName("ReturnMessage")
    val returnMessage: List<ReturnMessage>
)
