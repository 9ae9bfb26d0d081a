/*
 * Per-member result holding a success flag, the member id code and id.
 */
package com.renletix.obnetec.api.model.ordermagneticcard

data class OrderBelnoDorResponse(
        val isSuccess: Boolean,
        val memberIdCode: Int,
        val memberId: String
)
