/*
 * Holds the app configuration that Gson maps from JSON: maintenance flags, the minimum supported
 * Android version, per-module minimum versions, buttons, feature toggle ids, and optional health,
 * message, wellness and mobility sections. The nested classes describe the JSON sub-objects.
 * Equality and hashing are written by hand because maintenanceByNodesAndroid is an array, and a
 * data class compares arrays by reference.
 */
package com.renletix.obnetec.data.configuration.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import mobility.MobilityAccessory
import wellness.WellnessConfig
import java.util.Date

data class Configuration(
    @SerializedName("generalMaintenance")
    val generalMaintenance: Boolean,
    @SerializedName("minAndroidVersionSupported")
    val minAndroidVersionSupported: String,
    @SerializedName("maintenanceByNodesAndroid")
    val maintenanceByNodesAndroid: Array<String>?,
    val forceUpdateRequiredModuleIds: List<ForceUpdateByModule>?,
    @SerializedName("PelriTixButtons")
    val pelriTixButtons: List<PelriTixButtons> = ArrayList(),
    @SerializedName("featureToggleList")
    val featureToggleList: List<Int> = ArrayList(),
    val kHealthActivity: KHealthActivity?,
    @SerializedName("importantMessage")
    val importantMessage: ImportantMessage?,
    @SerializedName("Wellness")
    val wellness: WellnessConfig,
    @SerializedName("ValtaTroTypes")
    val valtaTroTypesList: List<MobilityAccessory>,
) {

    // Equality leaves out forceUpdateRequiredModuleIds, wellness and valtaTroTypesList,
    // and compares maintenanceByNodesAndroid by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails here, because other?.javaClass is then null; subclasses never
        // match.
        if (javaClass != other?.javaClass) return false

        other as Configuration

        if (generalMaintenance != other.generalMaintenance) return false
        if (minAndroidVersionSupported != other.minAndroidVersionSupported) return false
        // Two null arrays count as equal, but a null array never equals a non-null one, even an
        // empty one.
        if (maintenanceByNodesAndroid != null) {
            if (other.maintenanceByNodesAndroid == null) return false
            if (!maintenanceByNodesAndroid.contentEquals(other.maintenanceByNodesAndroid)) return false
        } else if (other.maintenanceByNodesAndroid != null) return false
        if (pelriTixButtons != other.pelriTixButtons) return false
        if (featureToggleList != other.featureToggleList) return false
        if (kHealthActivity != other.kHealthActivity) return false
        // ImportantMessage is a data class, so this compares all fifteen of its fields.
        if (importantMessage != other.importantMessage) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal configurations get equal hashes;
     * adding a field to one method needs the same field in the other.
     */
    override fun hashCode(): Int {
        var result = generalMaintenance.hashCode()
        result = 31 * result + minAndroidVersionSupported.hashCode()
        // A null array adds 0, so null and an empty array can hash alike but still compare
        // unequal.
        result = 31 * result + (maintenanceByNodesAndroid?.contentHashCode() ?: 0)
        result = 31 * result + pelriTixButtons.hashCode()
        result = 31 * result + featureToggleList.hashCode()
        result = 31 * result + (kHealthActivity?.hashCode() ?: 0)
        result = 31 * result + (importantMessage?.hashCode() ?: 0)
        return result
    }

    @Keep
    data class ForceUpdateByModule(val moduleId: String, val minReqVer: String)

    @Keep
    data class PelriTixButtons(
        @SerializedName("SpecialSummonText") var dynamicText: String? = null,
        @SerializedName("WebviewUrl") var url: String? = null
    )

    @Keep
    data class KHealthActivity(
        val isActive: Boolean?,
        val nextActivityTime: Date?
    )

    @Keep
    data class ImportantMessage(
        val id: String,
        val displayMessageLogId : String?,
        val iconName : String,
        val iconContentDescription: String?,
        val title : String?,
        val subtitle : String?,
        val linkUrl : String?,
        val linkText : String?,
        val linkLogId: String?,
        val boldContentText: String?,
        val isLinkExistsAsDeepLink: Boolean,
        val displayFrequency : String,
        val buttonText: String?,
        val buttonLogId: String?,
        val minVersionSupported: String
    )
}
