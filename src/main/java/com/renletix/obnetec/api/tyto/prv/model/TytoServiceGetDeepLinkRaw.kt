package com.renletix.obnetec.api.tyto.prv.model

import com.google.gson.annotations.SerializedName

/**
 * Structure holding the raw response from Tyto API for the deep link request.
 */
class TytoServiceGetDeepLinkRaw(@SerializedName("android_deeplink") val url: String)
