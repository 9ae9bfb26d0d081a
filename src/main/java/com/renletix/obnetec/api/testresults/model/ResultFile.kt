/*
 * Gson model for one result file entry, read from the "result_file" key.
 */
package com.renletix.obnetec.api.testresults.model

import com.google.gson.annotations.SerializedName

data class ResultFile(
        @SerializedName("result_file")
        val resultFile: String)
