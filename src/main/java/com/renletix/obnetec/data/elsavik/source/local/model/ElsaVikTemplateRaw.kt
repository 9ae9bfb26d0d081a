/*
 * Gson-mapped template with an optional node name, its text and action type.
 */
package com.renletix.obnetec.data.elsavik.source.local.model

import com.google.gson.annotations.SerializedName

class ElsaVikTemplateRaw(
    @SerializedName("node_name") val nodeName: String?,
    @SerializedName("template_text") val templateText: String,
    @SerializedName("action_type") val actionType: String
)
