package com.renletix.obnetec.api.appointmentfiles.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except files is nullable, and a default Gson instance omits null fields from the
 * JSON. memberIdCode and memberId are Ints here but strings in ElmeTixBody.
 */
class UploadNewFilesBody(@SerializedName("event_id")
                      val eventId: String?,

                              @SerializedName("event_source_id")
                      val eventSourceId: Int?,

                              @SerializedName("event_date")
                      val eventDate: String?,

                              @SerializedName("position_id")
                      val positionId: Int?,

                              @SerializedName("employee_number")
                      val employeeNumber: Int?,

                              @SerializedName("organization_unit")
                      val organizationUnit: Int?,

                              @SerializedName("practitioner_id")
                      val practitioner_id: Int?,

                              @SerializedName("member_id_code")
                      val memberIdCode: Int?,

                              @SerializedName("member_id")
                      val memberId: Int?,

                              @SerializedName("is_new")
                      val isNew: Int?,
    @SerializedName("files")
                      val files: List<UploadNewFilesInnerFileBody>)
