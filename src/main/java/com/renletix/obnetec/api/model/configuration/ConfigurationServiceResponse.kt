/*
 * Holds a configuration payload: maintenance flags, the minimum supported Android version, dynamic
 * buttons, feature toggle numbers and an activity entry. equals and hashCode are written by hand
 * so that the nullable array is compared by content, while the lists and nested data classes keep
 * their generated value equality.
 */
package com.renletix.obnetec.api.model.configuration

import java.util.Date

data class ConfigurationServiceResponse(
        val generalMaintenance: Boolean,
        val minAndroidVersionSupported: String,
        val maintenanceByNodesAndroid: Array<String?>?,
        val dynamicButtons: List<PelriTixButtons> = arrayListOf(),
        val featureToggleList: List<Int> = arrayListOf(),
        val kHealthActivity: KHealthActivity?
) {
    // Compares the array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConfigurationServiceResponse

        if (generalMaintenance != other.generalMaintenance) return false
        if (minAndroidVersionSupported != other.minAndroidVersionSupported) return false
        // Two null arrays count as equal, but a null array never equals a non-null one, even an
        // empty one.
        if (maintenanceByNodesAndroid != null) {
            if (other.maintenanceByNodesAndroid == null) return false
            if (!maintenanceByNodesAndroid.contentEquals(other.maintenanceByNodesAndroid)) return false
        } else if (other.maintenanceByNodesAndroid != null) return false
        if (dynamicButtons != other.dynamicButtons) return false
        if (featureToggleList != other.featureToggleList) return false
        if (kHealthActivity != other.kHealthActivity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = generalMaintenance.hashCode()
        result = 31 * result + minAndroidVersionSupported.hashCode()
        // A null array adds 0, and two arrays with the same elements hash alike, so the hash
        // agrees with equals.
        result = 31 * result + (maintenanceByNodesAndroid?.contentHashCode() ?: 0)
        result = 31 * result + dynamicButtons.hashCode()
        result = 31 * result + featureToggleList.hashCode()
        result = 31 * result + (kHealthActivity?.hashCode() ?: 0)
        return result
    }

    /**
     * The properties are var, so changing one after use as a map key or set element changes its
     * hash.
     */
    data class PelriTixButtons(
            var dynamicText: String? = null,
            var url: String? = null
    ) {
    }

    data class KHealthActivity(
            val isActive: Boolean?,
            val nextActivityTime: Date?
    ) {

    }
}
