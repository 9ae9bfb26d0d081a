/*
 * Chat token response: status, description and response_time, which matches its JSON key as named.
 */
package com.renletix.obnetec.api.doctorrequestchat.model

import com.google.gson.annotations.SerializedName

data class ChatTokenRaw(
        val status: Int?,
        val description: String?,
        val response_time: String?,
        val data: Data?
) {
    /**
     * Reads the JSON key encpryptedString into encryptedString.
     */
    data class Data(
            @SerializedName("encpryptedString") val encryptedString: String?
    )
}
