/*
 * Carries one approval request: a numeric type, a from and to pair of strings and extra text, each
 * field bound by Gson to the JSON key named in its annotation.
 */
package app.requests;

import com.google.gson.annotations.SerializedName;

public final class ApprovalRequest {
    @SerializedName("approval_type_id")
    public int approvalTypeId;

    @SerializedName("approval_required_from")
    public String approvalRequiredFrom;

    @SerializedName("approval_required_to")
    public String approvalRequiredTo;

    @SerializedName("approval_additional_text")
    public String approvalAdditionalText;

    /**
     * Leaves every field at its default, 0 or null, for callers or Gson to fill.
     */
    public ApprovalRequest() {

    }

    /**
     * The text is the second argument, ahead of from and to, which differs from the field order.
     */
    public ApprovalRequest(int approvalTypeId, String approvalAdditionalText, String approvalRequiredFrom, String approvalRequiredTo) {
        this.approvalTypeId = approvalTypeId;
        this.approvalRequiredFrom = approvalRequiredFrom;
        this.approvalRequiredTo = approvalRequiredTo;
        this.approvalAdditionalText = approvalAdditionalText;
    }

    /**
     * From and to stay null here.
     */
    public ApprovalRequest(int approvalTypeId, String approvalAdditionalText) {
        this.approvalTypeId = approvalTypeId;
        this.approvalAdditionalText = approvalAdditionalText;
    }
}
