/*
 * Response carrying a full deep-link url and an error string, both nullable.
 */
package com.renletix.obnetec.api.deeplinks.model

import androidx.annotation.Keep

@Keep
data class FullDeepLinkUrlRaw (

        val url: String?,
        val error: String?
)
