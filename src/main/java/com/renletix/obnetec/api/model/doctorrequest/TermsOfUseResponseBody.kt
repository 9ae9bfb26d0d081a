package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * A missing is_approved key reads as false.
 */
class TermsOfUseResponseBody(@SerializedName("is_approved") val isApproved: Boolean)
