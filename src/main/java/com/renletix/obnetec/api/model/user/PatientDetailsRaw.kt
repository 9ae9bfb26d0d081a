/*
 * Gson root of the patient details reply, wrapping the nested ReturnUpdate object.
 */
package com.renletix.obnetec.api.model.user

import com.google.gson.annotations.SerializedName

class PatientDetailsRaw(
    @SerializedName("ReturnUpdate")

    val returnUpdate: ReturnUpdate)
