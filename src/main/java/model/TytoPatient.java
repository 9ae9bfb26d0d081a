/*
 * Immutable patient record with an int id code and four required strings; equals, hashCode and
 * toString each cover all five fields. Because the constructor rejects null strings, the other
 * methods use the strings without null checks.
 */
package model;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TytoPatient {
    static {
        new Companion(null);
    }

    public final int idCode;
    public final String idNumber;
    public final String technicalId;
    public final String status;
    public final String tytoEntity;

    /**
     * All four strings are null-checked, each with its field name, before any field is
     * assigned.
     */
    public TytoPatient(int i2, String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "idNumber");
        Intrinsics.checkNotNullParameter(str2, "technicalId");
        Intrinsics.checkNotNullParameter(str3, "status");
        Intrinsics.checkNotNullParameter(str4, "tytoEntity");
        idCode = i2;
        idNumber = str;
        technicalId = str2;
        status = str3;
        tytoEntity = str4;
    }

    /**
     * Feeds idCode times 31, then idNumber, technicalId and status, through StringBuilders.addHash
     * with 31 each time, and adds tytoEntity's hash last. Every field that equals compares also
     * feeds the hash, so equal objects hash alike.
     */
    public final int hashCode() {
        int k = StringBuilders.addHash(idNumber,
                this.idCode * 31, 31);
        return this.tytoEntity.hashCode() + StringBuilders.addHash(status,
                StringBuilders.addHash(technicalId, k, 31), 31);
    }

    public final String toString() {
        // Produces TytoPatient(idCode=..., idNumber=..., technicalId=..., status=...,
        // tytoEntity=...). The builder, tytoEntity and ')' go to ViewUtils.appendChar, whose
        // result is returned.
        StringBuilder q = StringBuilders.of("TytoPatient(idCode=");
        q.append(this.idCode);
        q.append(", idNumber=");
        q.append(this.idNumber);
        q.append(", technicalId=");
        q.append(this.technicalId);
        q.append(", status=");
        q.append(this.status);
        q.append(", tytoEntity=");
        return ViewUtils.appendChar(q, this.tytoEntity, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TytoPatient)) {
            return false;
        }
        TytoPatient tytoPatient = (TytoPatient) obj;
        // The int is compared first and the strings follow in field order; any mismatch returns
        // false at once.
        if (this.idCode != tytoPatient.idCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idNumber, tytoPatient.idNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.technicalId, tytoPatient.technicalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, tytoPatient.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tytoEntity, tytoPatient.tytoEntity)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
