/*
 * Immutable Gson-mapped response holding an approval id, creation and update date strings and a
 * success flag. equals and hashCode both use all four fields, so equal objects always hash alike.
 */
package app.subsidiary2;

import app.common.StringBuilders;


import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubsidiaryResponse {
    /**
     * Each snake_case JSON key is mapped by SerializedName to its camelCase field.
     */
    @SerializedName("patient_approval_id")
    public final String patientApprovalId;
    @SerializedName("creation_date")
    public final String creationDate;
    @SerializedName("update_date")
    public final String updateDate;
    @SerializedName("is_success")
    public final boolean success;

    public SubsidiaryResponse(String patientApprovalId,
                              String creationDate,
                              String updateDate,
                              boolean success) {
        // These throw on a null string before any field is assigned. When a class has no
        // no-argument constructor, Gson creates instances without calling this one, so these
        // checks cover direct construction only.
        Intrinsics.checkNotNullParameter(patientApprovalId, "patientApprovalId");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(updateDate, "updateDate");
        this.patientApprovalId = patientApprovalId;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.success = success;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them: the id hash times 31, then each date
        // through addHash with multiplier 31, then 1 if success and 0 otherwise.
        int result = this.patientApprovalId.hashCode() * 31;
        result = StringBuilders.addHash(this.creationDate, result, 31);
        result = StringBuilders.addHash(this.updateDate, result, 31);
        return result + (this.success ? 1 : 0);
    }

    @Override
    public String toString() {
        // The output uses the label SubsidiaryRO and the key isSuccess rather than the class and
        // field names.
        return StringBuilders.of("SubsidiaryRO(patientApprovalId=").append(this.patientApprovalId).append(", creationDate=").append(this.creationDate)
                .append(", updateDate=").append(this.updateDate).append(", isSuccess=").append(this.success).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SubsidiaryResponse)) {
            return false;
        }

        final SubsidiaryResponse subsidiaryResponse = (SubsidiaryResponse) other;

        if (!Intrinsics.areEqual(this.patientApprovalId, subsidiaryResponse.patientApprovalId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.creationDate, subsidiaryResponse.creationDate)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.updateDate, subsidiaryResponse.updateDate)) {
            return false;
        }

        return this.success == subsidiaryResponse.success;
    }
}
