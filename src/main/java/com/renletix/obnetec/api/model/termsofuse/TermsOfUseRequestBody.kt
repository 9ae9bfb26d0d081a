/*
 * Gson request body for terms-of-use approval; its private fields are still serialized by
 * reflection under their SerializedName keys, so userLoginStatus goes out as status.
 */
package com.renletix.obnetec.api.model.termsofuse

import com.google.gson.annotations.SerializedName

data class TermsOfUseRequestBody(@SerializedName("is_obnetec_member") private val isObnetecMember: Boolean,
                                 @SerializedName("document_approval_type") private val documentApprovalType: Int,
                                 @SerializedName("status") private val userLoginStatus: Int)
