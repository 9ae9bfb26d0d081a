/*
 * Describes the result of a call: a status code, optional headers, body and error, and the ws
 * identifier.
 */
package com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model

data class ServiceResponse(
    val code: Int,
    val headers: Map<String, String>? = null,
    val body: String?,
    val error: Error?,
    val wsIdentifier: String
) {

    class Error(
        val description: String
    )

    companion object {
        /**
         * A named code value of -1 for service errors.
         */
        const val SERVICE_ERROR_CODE = -1
    }
}
