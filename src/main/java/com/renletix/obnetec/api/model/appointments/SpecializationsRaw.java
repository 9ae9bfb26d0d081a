/*
 * Holds a list of specialization names together with a single joined string, both read by Gson
 * from JSON.
 */
package com.renletix.obnetec.api.model.appointments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SpecializationsRaw {

    @SerializedName("concatinated")
    private String concatinated;
    /**
     * Gson matches this key exactly as spelled here; a payload with any other spelling leaves the
     * list null.
     */
    @SerializedName("scpecializations")
    private List<String> specializations;

    private SpecializationsRaw() {
    }

    public String getConcatinated() {
        return concatinated;
    }

    public List<String> getSpecializations() {
        return specializations;
    }
}
