/*
 * Top-level Gson model. Its "providers" object is parsed into a ProvidersListRaw, which holds the
 * item list.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

public final class ProvidersRaw {
    @SerializedName("providers")
    public ProvidersListRaw providersRaw;

    public ProvidersListRaw getProviders() {
        return providersRaw;
    }
}
