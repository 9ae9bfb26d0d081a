/*
 * Gson wrapper whose "provider" JSON key holds the array of ProviderItemRaw entries. The list is
 * null when the key is absent.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProvidersListRaw {
    @SerializedName("provider")
    public List<ProviderItemRaw> providersList;

    public List<ProviderItemRaw> getProvidersList() {
        return providersList;
    }
}
