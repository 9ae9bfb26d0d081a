/*
 * Describes one HTTP call: the method, URL, optional headers and body, optional log masks, an
 * authentication flag and a ws identifier.
 */
package com.renletix.obnetec.flutter.channels.core.handlers.service_requests.model

data class ServiceRequest(
    val method: HttpCallMethod,
    val url: String,
    val headers: Map<String, String>? = null,
    val body: String? = null,
    val loggerMask: LoggerMask? = null,
    val authenticated: Boolean,
    val wsIdentifier: String
) {

    /**
     * Holds separate string lists for responses and requests, and each list defaults to empty.
     */
    data class LoggerMask(
        val responseMask: List<String> = emptyList(),
        val requestMask: List<String> = emptyList()
    )

    /**
     * @property value the actual HTTP method string
     */
    enum class HttpCallMethod(val value: String) {
        POST("POST"),
        GET("GET"),
        PATCH("PATCH"),
        PUT("PUT"),
        DELETE("DELETE")
    }
}
