/*
 * Nests File entries under a JSON object's file array.
 */
package com.renletix.obnetec.api.model.pediatriotioncall

import com.google.gson.annotations.SerializedName

data class Files(
    @SerializedName("file")
    val file: List<File>
)
