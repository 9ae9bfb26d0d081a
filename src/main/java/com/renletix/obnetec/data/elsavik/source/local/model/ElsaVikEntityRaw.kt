/*
 * Gson-mapped entity with type and name strings, an active flag, logs, child ids and variables.
 */
package com.renletix.obnetec.data.elsavik.source.local.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so documentType or childrenIds may still be null.
 */
class ElsaVikEntityRaw(
    @SerializedName("element_type") val elementType: String?,
    @SerializedName("node_name") val nodeName: String?,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("document_type") val documentType: String,
    @SerializedName("logs") val logs: IntArray?,
    @SerializedName("childrenIds") val childrenIds: Array<String>,
    @SerializedName("variables") val variables: Array<ElsaVikEntityVariablesRaw>?
)
