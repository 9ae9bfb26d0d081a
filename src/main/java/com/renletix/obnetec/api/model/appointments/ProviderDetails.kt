/*
 * Holds a provider's name, gender and address, each read by Gson from its snake_case key;
 * coordinates stay Strings.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to empty, so Kotlin emits a no-argument constructor and absent keys
 * stay as empty strings.
 */
data class ProviderDetails(
    @SerializedName("chapter_code")
    val chapterCode: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("coordinate_x")
    val coordinateX: String = "",
    @SerializedName("street")
    val street: String = "",
    @SerializedName("coordinate_y")
    val coordinateY: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("summons_type")
    val summonsType: String = "",
    @SerializedName("house_string")
    val houseString: String = "",
    @SerializedName("full")
    val full: String = ""
)
