/*
 * Gson request body that lists service providers, each with an object type, an object id and an
 * optional employee id, plus a retrieval type, under snake_case JSON keys.
 */
package com.renletix.obnetec.api.appointments.model

import com.google.gson.annotations.SerializedName

class GetProviderDetailsBody(@SerializedName("service_providers") val serviceProviderList: List<ServiceProvider>,
                             @SerializedName("retrieval_type") val retrievalType: String) {

    data class ServiceProvider(@SerializedName("object_type") val objectType: String,
                               @SerializedName("object_id") val objectId: String,
                               @SerializedName("employee_id") val employeeId: String?)
}
