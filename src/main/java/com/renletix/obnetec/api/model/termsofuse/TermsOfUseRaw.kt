/*
 * Gson target for a terms-of-use response; status is nullable, so an absent key reads as null.
 */
package com.renletix.obnetec.api.model.termsofuse

import com.google.gson.annotations.SerializedName

data class TermsOfUseRaw(@SerializedName("status") val status: Int?)
