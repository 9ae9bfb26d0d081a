/*
 * Holds a list of treatment areas with a single joined string, both filled by Gson from JSON.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TreatAreasRaw {

    @SerializedName("concatinated")
    private String concatinated;
    @SerializedName("treat_areas")
    private List<String> treatAreas;

    private TreatAreasRaw() {
    }

    public String getConcatinated() {
        return concatinated;
    }

    public List<String> getTreatAreas() {
        return treatAreas;
    }
}
