/*
 * Gson request body reporting a job's scanned files; numberFilesAttached is sent as given, not
 * counted from files.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class FilesScanDataBody(
        @SerializedName("target_channel_id") val targetChannelId: Int,
        @SerializedName("form_type") val formType: Int,
        @SerializedName("job_id") val jobId: String,
        @SerializedName("number_files_attached") val numberFilesAttached: Int,
        @SerializedName("files") val files: ScanFiles
)
