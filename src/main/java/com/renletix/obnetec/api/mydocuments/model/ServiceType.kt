/*
 * Holds a list of Coding entries plus optional text, read from the JSON keys coding and text.
 */
package com.renletix.obnetec.api.mydocuments.model

import com.google.gson.annotations.SerializedName

data class ServiceType(
    @SerializedName("coding")
    val coding: List<Coding>,
    @SerializedName("text")
    val text: String?
)
