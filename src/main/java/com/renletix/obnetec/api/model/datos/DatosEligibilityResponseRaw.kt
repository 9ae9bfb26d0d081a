/*
 * The eligibility response as Gson parses it: a list of registrations and one messages object, and
 * either may be null.
 */
package com.renletix.obnetec.api.model.datos

import com.google.gson.annotations.SerializedName

class DatosEligibilityResponseRaw(
        @SerializedName("registrations")
        var registrations: List<DatosEligibilityRegistrationRaw> ?,
        @SerializedName("messages")
        var messages: DatosEligibilityMessagesRaw?) {

}
