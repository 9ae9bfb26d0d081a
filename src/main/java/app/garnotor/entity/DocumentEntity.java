/*
 * Immutable description of an attached document: title, validity flag, path, an optional validity
 * window and a numeric form type. Title and path must be non-null, while either date may be null.
 * equals and hashCode cover all six fields in the same order, so documents compare by content;
 * this is what the documents list comparison in DoctorBubbleEntity relies on.
 */
package app.garnotor.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DocumentEntity {
    public final String title;
    public final boolean isValid;
    public final String path;
    public final Date validUntil;
    public final Date validFrom;
    public final int formType;

    public DocumentEntity(String title, boolean isValid, String path, Date validUntil, Date validFrom, int formType) {
        Intrinsics.checkNotNull(title, "title");
        // Throws a NullPointerException naming the parameter; the two dates are not checked.
        Intrinsics.checkNotNull(path, "path");

        this.title = title;
        this.isValid = isValid;
        this.path = path;
        // Both Date objects are stored by reference and not copied.
        this.validUntil = validUntil;
        this.validFrom = validFrom;
        this.formType = formType;
    }

    /**
     * The grouped expressions expand to the usual chain
     * ((((title*31+valid)*31+path)*31+until)*31+from)*31+formType, with a null date counting as 0
     * and a true flag as 1.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        int validHash = this.isValid ? 1 : 0;
        result = (result * 31 + validHash) * 31 + this.path.hashCode();
        result = (result * 31 + (this.validUntil == null ? 0 : this.validUntil.hashCode())) * 31 + (this.validFrom == null ? 0 : this.validFrom.hashCode());
        result = result * 31 + this.formType;
        return result;
    }

    public String toString() {
        return "DocumentEntity(title=" + this.title + ", isValid=" + this.isValid + ", path=" + this.path + ", validUntil=" + this.validUntil + ", validFrom=" + this.validFrom + ", formType=" + this.formType + ')';
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DocumentEntity)) {
            return false;
        } else {
            final DocumentEntity thatValue = (DocumentEntity) that;
            if (!Intrinsics.areEqual(this.title, thatValue.title)) {
                return false;
            } else if (this.isValid != thatValue.isValid) {
                return false;
            } else if (!Intrinsics.areEqual(this.path, thatValue.path)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validUntil, thatValue.validUntil)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validFrom, thatValue.validFrom)) {
                return false;
            } else {
                return this.formType == thatValue.formType;
            }
        }
    }
}
