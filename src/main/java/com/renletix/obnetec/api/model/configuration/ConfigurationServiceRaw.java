/*
 * Holds the app configuration that Gson reads from JSON. This covers an important message,
 * wellness data, an opening window for a feature, type lists, force-update versions per module,
 * maintenance flags, dynamic buttons, the minimum supported Android version and feature-toggle
 * ids. All fields are public and have no getters, and any field whose key is absent stays null.
 */
package com.renletix.obnetec.api.model.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationServiceRaw {

    @SerializedName("ImportantMessage")
    public ImportantMessageRaw importantMessage;

    @SerializedName("Wellness")
    public WellnessRaw wellnessRaw;

    @SerializedName("mac_k_opening")
    public KHealthActivityRaw kHealthActivity;

    @SerializedName("ValtaTroTypes")
    public List<ValtaTroTypeItemRaw> valtaTroTypesRaw;

    @SerializedName("ForceUpdateByModule")
    public List<ForceUpdateByModuleRaw> forceUpdateByModuleRaw;

    @SerializedName("MaintenanceByNodesAndroid")
    public String[] maintenanceByNodesAndroid;

    @SerializedName("PelriTixButtons")
    public List<PelriTixButtonsRaw> dynamicButtons;

    /**
     * Boxed Boolean, so a missing key gives null rather than false; callers must tell null apart
     * from an explicit false.
     */
    @SerializedName("GeneralMaintenanceAndroid")
    public Boolean generalMaintenanceAndroid;

    @SerializedName("MinAndroidVersionSupported")
    public String minAndroidVersionSupported;

    /**
     * Feature toggles arrive only as a list of integer ids.
     */
    @SerializedName("FeatureToggle")
    public List<Integer> featureToggle;

    /**
     * Its primitive boolean reads as false when the is_mac_k_active key is missing.
     */
    public class KHealthActivityRaw {
        @SerializedName("is_mac_k_active")
        public boolean isActive;
        @SerializedName("next_activity_time")
        public String nextActivityTime;
    }

    public class PelriTixButtonsRaw {
        @SerializedName("WebviewUrl")
        public String url;
        @SerializedName("SpecialSummonText")
        public String dynamicText;
    }

    /**
     * Static, unlike the other nested classes, so it can be created without an enclosing
     * ConfigurationServiceRaw instance.
     */
    public static class ForceUpdateByModuleRaw {

        @SerializedName("ModuleId")
        public String moduleId;
        @SerializedName("ForceUpdateMinVersionAndroid")
        public String minRequiredVersion;
    }
}
