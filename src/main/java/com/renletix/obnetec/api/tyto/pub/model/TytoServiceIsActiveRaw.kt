package com.renletix.obnetec.api.tyto.pub.model

import com.google.gson.annotations.SerializedName

/**
 * Structure holding the raw response from Tyto API for the "is active" request.
 */
class TytoServiceIsActiveRaw(@SerializedName("is_mac_tyto_active") val isActive: Boolean)
