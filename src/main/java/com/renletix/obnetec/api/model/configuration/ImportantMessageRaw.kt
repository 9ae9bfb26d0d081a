package com.renletix.obnetec.api.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Important message raw
 */
data class ImportantMessageRaw(
    @SerializedName("ID")
    val iD: String?,
    @SerializedName("BoldText")
    val boldContentText: String?,
    @SerializedName("ButtonLogMobileID")
    val actionButtonLogId: String?,
    @SerializedName("ButtonText")
    val buttonText: String?,
    @SerializedName("CustomizedFrequency")
    val displayFrequency: String?,
    @SerializedName("Icon")
    val iconName: String?,
    @SerializedName("IconName")
    val iconContentDescription: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("LinkText")
    val linkText: String?,
    @SerializedName("LinkURL")
    val linkURL: String?,
    @SerializedName("LinkUrlIsDP")
    val isLinkSupportedInDeepLink: Boolean?,
    @SerializedName("LogMobileId")
    val displayMessageLogId: String?,
    @SerializedName("LogMobileLinkID")
    val linkLogId: String?,
    @SerializedName("MainText")
    val contentText: String?,
    @SerializedName("MainTitle")
    val title: String?,
    @SerializedName("MinVersion")
    val minVersion: String?
)
