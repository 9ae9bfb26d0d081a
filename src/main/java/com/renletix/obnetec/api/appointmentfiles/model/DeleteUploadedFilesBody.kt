/*
 * Gson request body listing the files to delete for one event; files may be null.
 */
package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

class DeleteUploadedFilesBody(@SerializedName("event_id")
                      val eventId: String,
                              @SerializedName("files")
                      val files: List<String>?)
