/*
 * Middle layer of the for-approval response: maps the drug JSON array to a list of
 * ResponseDrugItemForApproval, which is null when the key is absent.
 */
package com.renletix.obnetec.api.model.medications;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDrugsForApproval {

    @SerializedName("drug")
    private List<ResponseDrugItemForApproval> responseDrugItemForApprovals;

    public List<ResponseDrugItemForApproval> getDrug() {
        return responseDrugItemForApprovals;
    }
}
