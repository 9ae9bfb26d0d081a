/*
 * Describes an open pediatrician request as Gson parses it. All top-level fields are nullable
 * except the message list. Files arrive wrapped in an object whose "file" key holds the list,
 * while messages come as a bare list. The nested classes model those shapes, and Gson fills them
 * by reflection from the keys named in the annotations.
 */
package com.renletix.obnetec.api.model.pediatritioncall

import com.google.gson.annotations.SerializedName

data class PediatricianOpenRequestRaw(
            @SerializedName("request_id")
            val requestId: String?,
            @SerializedName("request_date_time")
            val requestDateTime: String?,
            @SerializedName("waiting_number")
            val waitingNumber: Int?,
            @SerializedName("service_provider_first_name")
            val serviceProviderFirstName: String?,
            @SerializedName("service_provider_last_name")
            val serviceProviderLastName: String?,
            @SerializedName("service_provider_title")
            val serviceProviderTitle: String?,
            @SerializedName("service_provider_gender")
            val serviceProviderGender: String?,
            @SerializedName("member_video_login")
            val memberVideoLogin: String?,
            @SerializedName("cancelation_status")
            val cancelationStatus: Int?,
            @SerializedName("files")
            val filesRaw: FilesRaw?,
            @SerializedName("messages")
            val messagesRaw: List<MessageItemRaw>
    ) {

        /**
         * Matches a JSON object such as {"file": [...]}, so the list sits one level below the
         * files key; filesRaw itself stays null when that key is absent or null.
         */
        data class FilesRaw(
                @SerializedName("file")
                val filesListRaw: List<FileItemRaw>
        )

        /**
         * Unlike PediatricianCallFilesRaw, fileId here is a Long and no file content is carried.
         */
        data class FileItemRaw(
                @SerializedName("file_id")
                val fileId: Long,
                @SerializedName("file_name")
                val fileName: String,
                @SerializedName("original_file_name")
                val originalFileName: String,
                @SerializedName("description")
                val description: String,
                @SerializedName("status")
                val status: Short
        )

        data class MessagesRaw(
                @SerializedName("message")
                val messagesListRaw: List<MessageItemRaw>
        )

        /**
         * One entry of the request's message list, with its code, type and text each taken as a
         * string.
         */
        data class MessageItemRaw(
                @SerializedName("code")
                val code: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("message")
                val message: String
        )
}
