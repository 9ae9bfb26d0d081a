/*
 * Gson target for a response wrapper whose drugs_for_approval object is read into one
 * ResponseDrugsForApproval and exposed read-only by a single getter.
 */
package com.renletix.obnetec.api.model.medications;

import com.google.gson.annotations.SerializedName;

public class ResponseDrugForApprovals {

    @SerializedName("drugs_for_approval")
    private ResponseDrugsForApproval responseDrugsForApproval;

    public ResponseDrugsForApproval getResponseDrugsForApproval() {
        return responseDrugsForApproval;
    }

}
