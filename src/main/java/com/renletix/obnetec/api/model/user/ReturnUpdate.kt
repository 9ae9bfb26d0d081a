/*
 * Middle layer of the patient details reply, holding the ReturnUpdateFamiliy object.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

class ReturnUpdate(
    @SerializedName("ReturnUpdateFamiliy")
    val returnUpdateFamiliy: ReturnUpdateFamiliy
)
