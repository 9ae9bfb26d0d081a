package com.renletix.obnetec.api.model.doctorrequest

import com.google.gson.annotations.SerializedName

/**
 * All values go out as strings, and moduleId is sent as document_id.
 */
class TermsOfUseRequestBody(
    @SerializedName("mem_code") val memberIdCode: String,
    @SerializedName("mem_id") val memberId: String,
    @SerializedName("document_id") val moduleId: String
)
