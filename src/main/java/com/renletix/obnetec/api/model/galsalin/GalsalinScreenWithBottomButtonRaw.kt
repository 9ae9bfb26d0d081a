/*
 * Gson maps the JSON key Button_Text to nullable button text.
 */
package com.renletix.obnetec.api.model.galsalin

import com.google.gson.annotations.SerializedName

data class GalsalinScreenWithBottomButtonRaw(
    @SerializedName("Button_Text")
    val buttonText: String?
)
