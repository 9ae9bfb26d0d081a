/*
 * Gson model for one provider entry in ProvidersListRaw. It holds identifiers, role, contact and
 * remark lists, and nested detail objects, all read from the matching JSON keys. Getters return
 * the fields as parsed. Reference fields whose key is missing from the JSON stay null. Only
 * employeeId, objectId and objectType have setters, and these are the same three values a
 * RequestProvider carries.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProviderItemRaw {
    /**
     * This list is null when the key is absent, so iterating it needs a null check.
     */
    @SerializedName("contacts")
    public List<ContactRaw> contactsRaw;
    @SerializedName("employee_id")
    public String employeeId;
    @SerializedName("facility_id")
    public String facilityId;
    @SerializedName("facility_parent_id")
    public String facilityParentId;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("object_type")
    public String objectType;
    @SerializedName("provider_details")
    public ProviderDetailsRaw providerDetailsRaw;
    @SerializedName("provider_id")
    public String providerId;
    @SerializedName("provider_role")
    public String providerRole;
    /**
     * Each element is parsed into a RemarksRaw, and the list is null when the key is absent.
     */
    @SerializedName("remarks")
    public List<RemarksRaw> remarksRaw;
    @SerializedName("scpecializations")
    public SpecializationsRaw specializationsRaw;
    @SerializedName("treat_areas")
    public TreatAreasRaw treatAreasRaw;

    public List<ContactRaw> getContactsRaw() {
        return contactsRaw;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityParentId() {
        return facilityParentId;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public ProviderDetailsRaw getProviderDetailsRaw() {
        return providerDetailsRaw;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProviderRole() {
        return providerRole;
    }

    public List<RemarksRaw> getRemarksRaw() {
        return remarksRaw;
    }

    public SpecializationsRaw getSpecializationsRaw() {
        return specializationsRaw;
    }

    public TreatAreasRaw getTreatAreasRaw() {
        return treatAreasRaw;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
