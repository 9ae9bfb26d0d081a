/*
 * Immutable value holding five Gson-mapped fields, with value equality, a matching hash and a
 * readable string form. The constructor rejects null for its four strings. equals and hashCode
 * both cover every field, so equal objects hash alike.
 */
package app.doctor4;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ViewUtils;

import com.google.gson.annotations.SerializedName;


/**
 * {@code BrireRaRaw}
 */
public final class BrireRaRaw {
    /**
     * Each SerializedName gives the JSON key Gson reads or writes for its field, here Employee_id
     * rather than employeeId.
     */
    @SerializedName("Employee_id")
    public final String employeeId;
    @SerializedName("Facility_id")
    public final String facilityId;
    @SerializedName("Is_active")
    public final boolean isActive;
    @SerializedName("Position_id")
    public final String positionId;
    @SerializedName("Doc_id")
    public final String docId;

    public BrireRaRaw(String employeeId, String facilityId, boolean isActive, String positionId, String docId) {
        // Intrinsics.checkNotNullParameter throws when an argument is null, so this constructor
        // never stores a null string.
        Intrinsics.checkNotNullParameter(employeeId, "employeeId"); Intrinsics.checkNotNullParameter(facilityId, "facilityId"); Intrinsics.checkNotNullParameter(positionId, "positionId"); Intrinsics.checkNotNullParameter(docId, "docId");

        this.employeeId = employeeId;
        this.facilityId = facilityId;
        this.isActive = isActive;
        this.positionId = positionId;
        this.docId = docId;
    }

    /**
     * Folds each field into the running value with a multiply-by-31 step, in declaration order.
     * isActive adds 1 when true and 0 when false, so two objects that differ only in that flag
     * have hashes 961 (31 times 31) apart, allowing for int wraparound.
     */
    public final int hashCode() {
        int employeeId = this.employeeId.hashCode();
        employeeId = (employeeId * 31) + this.facilityId.hashCode();
        employeeId = (employeeId * 31) + (this.isActive ? 1 : 0);
        employeeId = (employeeId * 31) + this.positionId.hashCode();
        return (employeeId * 31) + this.docId.hashCode();
    }

    /**
     * Builds text such as BrireRaRaw(employeeId=..., docId=...), passing the builder, docId and
     * the closing ')' to ViewUtils.appendChar to finish it.
     */
    public final String toString() {
        return ViewUtils
                .appendChar(StringBuilders.of("BrireRaRaw(employeeId=")
                        .append(this.employeeId).append(", facilityId=").append(this.facilityId)
                        .append(", isActive=").append(this.isActive).append(", positionId=")
                        .append(this.positionId).append(", docId="), this.docId, ')');
    }

    /**
     * Compares fields in the same order as hashCode and stops at the first difference.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BrireRaRaw)) {
            return false;
        } else {
            BrireRaRaw brireRaRaw = (BrireRaRaw) object;
            if (!Intrinsics.areEqual(this.employeeId, brireRaRaw.employeeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.facilityId, brireRaRaw.facilityId)) {
                return false;
            } else if (this.isActive != brireRaRaw.isActive) {
                return false;
            } else if (!Intrinsics.areEqual(this.positionId, brireRaRaw.positionId)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.docId, brireRaRaw.docId)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
