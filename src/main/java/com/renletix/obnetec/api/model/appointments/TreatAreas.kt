package com.renletix.obnetec.api.model.appointments

import com.google.gson.annotations.SerializedName

/**
 * "concatinated" is the JSON key exactly as the payload spells it. Keep that spelling if the
 * property is renamed.
 */
data class TreatAreas(
        /**
         * The treatment areas
         */
        @SerializedName("treat_areas")
        val treatAreas: List<String>? = null,

        /**
         * The treatment areas information concatenated
         */
        @SerializedName("concatinated")
        val concatinated: String = ""
)
