/*
 * Gson model holding the list of result file entries read from the "result_files" key.
 */
package com.renletix.obnetec.api.testresults.model

import com.google.gson.annotations.SerializedName

data class GetTestResultFileBody(
        @SerializedName("result_files")
        val resultFiles: List<ResultFile>)
