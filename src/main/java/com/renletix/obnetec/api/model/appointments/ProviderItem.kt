/*
 * Describes one entry of the Providers list, nesting details, treat areas, SAP key, clinic and
 * specializations as objects; only remarks and contacts may be null.
 */
package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * With no default on some parameters, Kotlin emits no no-argument constructor, so the string
 * defaults apply only to direct calls.
 */
data class ProviderItem(
    @SerializedName("provider_details")
    val providerDetails: ProviderDetails,
    @SerializedName("provider_role")
    val providerRole: String = "",
    @SerializedName("treat_areas")
    val treatAreas: TreatAreas,
    @SerializedName("facility_parent_id")
    val facilityParentId: String = "",
    @SerializedName("provider_id")
    val providerId: String = "",
    @SerializedName("facility_id")
    val facilityId: String = "",
    @SerializedName("sap_key")
    val sapKey: SapKey,
    @SerializedName("clinic")
    val clinic: Clinic,
    @SerializedName("scpecializations")
    val scpecializations: Scpecializations,
    @SerializedName("remarks")
    val remarks: List<RemarksItem>?,
    @SerializedName("contacts")
    val contacts: List<ContactRawItem>?
)
