/*
 * Request body for obtaining a chat token, with all member details wrapped in a single data
 * object.
 */
package com.renletix.obnetec.api.doctorrequestchat.model

import com.google.gson.annotations.SerializedName

data class ChatTokenBody(
        private val data: Data
) {
    /**
     * Gson reads fields by reflection, so the private fields are still serialized; memberId goes
     * out as uniqueId and the Hebrew names as firstName and lastName.
     */
    data class Data(
            private val brand: String,
            private val email: String?,
            @SerializedName("uniqueId") private val memberId: String,
            @SerializedName("firstName") private val firstNameHebrew: String?,
            @SerializedName("lastName") private val lastNameHebrew: String?,
            private val remark: String?,
            private val overrideUserInfo: String,
            @SerializedName("Content") private val content: Content?
    )

    /**
     * Serialized as the Content object inside data, with gender as a nullable Int under the key
     * Gender.
     */
    data class Content(
            @SerializedName("Gender") private val gender: Int?
    )
}
