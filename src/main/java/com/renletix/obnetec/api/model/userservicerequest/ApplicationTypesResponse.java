/*
 * Gson reads the application_types array into an ArrayList; the getter returns that list itself
 * and null if the key is absent.
 */
package com.renletix.obnetec.api.model.userservicerequest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApplicationTypesResponse {

    @SerializedName("application_types")
    private ArrayList<ApplicationType> applicationTypes;

    public ArrayList<ApplicationType> getApplicationTypes() {
        return applicationTypes;
    }

}
