/*
 * Immutable value describing the doctor's side of a request: header text, icon, date, message
 * body, an optional personal remark, read-approval state and attached documents. The constructor
 * rejects null for every field except the remark, which lets hashCode call hashCode directly on
 * those fields and guard only the remark. equals compares the same eight fields in the same order
 * with null-safe comparisons, so it stays consistent with hashCode. Documents are compared through
 * DocumentEntity.equals, element by element.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class DoctorBubbleEntity {
    public final String doctorNamePrefixForHeader;
    public final String doctorName;
    public final Drawable icon;
    public final String date;
    public final String body;
    public final String personalDoctorRemark;
    public final ReadApproval readApproval;
    public final List<DocumentEntity> documents;

    /**
     * The icon arrives as parameter ic and is stored in the icon field; toString still labels it
     * ic.
     */
    public DoctorBubbleEntity(String doctorNamePrefixForHeader, String doctorName, Drawable ic, String date, String body, String personalDoctorRemark, ReadApproval readApproval, List<DocumentEntity> documents) {
        // Each check throws a NullPointerException naming the parameter; personalDoctorRemark is
        // not checked and may be null.
        Intrinsics.checkNotNull(doctorNamePrefixForHeader, "doctorNamePrefixForHeader");
        Intrinsics.checkNotNull(doctorName, "doctorName");
        Intrinsics.checkNotNull(ic, "ic");
        Intrinsics.checkNotNull(date, "date");
        Intrinsics.checkNotNull(body, "body");
        Intrinsics.checkNotNull(readApproval, "readApproval");
        Intrinsics.checkNotNull(documents, "documents");

        this.doctorNamePrefixForHeader = doctorNamePrefixForHeader;
        this.doctorName = doctorName;
        this.icon = ic;
        this.date = date;
        this.body = body;
        this.personalDoctorRemark = personalDoctorRemark;
        this.readApproval = readApproval;
        // The documents list is stored by reference and not copied, so changes made through the
        // caller's list show up in this object's equality and hash.
        this.documents = documents;
    }

    public int hashCode() {
        int result = this.doctorNamePrefixForHeader.hashCode();
        result = result * 31 + this.doctorName.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.body.hashCode();
        // The remark is the only field that can be null at this point, so it alone maps null to 0.
        result = result * 31 + (this.personalDoctorRemark == null ? 0 : this.personalDoctorRemark.hashCode());
        result = result * 31 + this.readApproval.hashCode();
        result = result * 31 + this.documents.hashCode();
        return result;
    }

    public String toString() {
        return "DoctorBubbleEntity(doctorNamePrefixForHeader=" + this.doctorNamePrefixForHeader + ", doctorName=" + this.doctorName + ", ic=" + this.icon + ", date=" + this.date + ", body=" + this.body + ", personalDoctorRemark=" + this.personalDoctorRemark + ", readApproval=" + this.readApproval + ", documents=" + this.documents + ')';
    }

    /**
     * Returns false at the first field that differs; two bubbles are equal only when all eight
     * fields match, including both documents lists item by item and in order.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DoctorBubbleEntity)) {
            return false;
        } else {
            final DoctorBubbleEntity thatValue = (DoctorBubbleEntity) that;
            if (!Intrinsics.areEqual(this.doctorNamePrefixForHeader, thatValue.doctorNamePrefixForHeader)) {
                return false;
            } else if (!Intrinsics.areEqual(this.doctorName, thatValue.doctorName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, thatValue.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, thatValue.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, thatValue.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.personalDoctorRemark, thatValue.personalDoctorRemark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.readApproval, thatValue.readApproval)) {
                return false;
            } else if (!Intrinsics.areEqual(this.documents, thatValue.documents)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
