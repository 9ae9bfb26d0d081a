/*
 * Value object for four date strings, any of which may be null. The constructor takes them in the
 * order my, gold, fund, nursing, and toString, equals and hashCode all follow that order. Two
 * instances are equal only when all four strings match, and hashCode is built from the same four
 * values so equal objects hash alike.
 */
package member.data;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceSeniorityApprovalEntity {

    public final String obnetecFundDate;

    public final String obnetecGoldDate;

    public final String obnetecNursingDate;

    public final String myObnetecDate;

    public InsuranceSeniorityApprovalEntity(String myObnetecDate, String obnetecGoldDate, String obnetecFundDate, String obnetecNursingDate) {
        this.myObnetecDate = myObnetecDate;
        this.obnetecGoldDate = obnetecGoldDate;
        this.obnetecFundDate = obnetecFundDate;
        this.obnetecNursingDate = obnetecNursingDate;
    }

    @Override
    public final String toString() {
        // Output looks like InsuranceSeniorityApprovalEntity(myObnetecDate=a,
        // obnetecGoldDate=null, ...); a null field is appended as the text null.
        StringBuilder q = StringBuilders.of("InsuranceSeniorityApprovalEntity(myObnetecDate=");
        q.append(this.myObnetecDate);
        q.append(", obnetecGoldDate=");
        q.append(this.obnetecGoldDate);
        q.append(", obnetecFundDate=");
        q.append(this.obnetecFundDate);
        q.append(", obnetecNursingDate=");
        return ViewUtils.appendChar(q, this.obnetecNursingDate, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(obj instanceof InsuranceSeniorityApprovalEntity)) {
            return false;
        }
        InsuranceSeniorityApprovalEntity insuranceSeniorityApprovalEntity = (InsuranceSeniorityApprovalEntity) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so a null date
        // matches only another null date.
        return Intrinsics.areEqual(this.myObnetecDate, insuranceSeniorityApprovalEntity.myObnetecDate) && Intrinsics.areEqual(this.obnetecGoldDate, insuranceSeniorityApprovalEntity.obnetecGoldDate) && Intrinsics.areEqual(this.obnetecFundDate, insuranceSeniorityApprovalEntity.obnetecFundDate) && Intrinsics.areEqual(this.obnetecNursingDate, insuranceSeniorityApprovalEntity.obnetecNursingDate);
    }

    @Override
    public final int hashCode() {
        // Folds the four dates in declaration order, times 31 between each, with null as 0. Only
        // obnetecNursingDate "a" gives 97. Only myObnetecDate "a" gives 97 * 31 * 31 * 31 =
        // 2889727.
        String str = this.myObnetecDate;
        // Stays 0 when obnetecNursingDate is null, so that field then adds nothing to the sum.
        int hashCode4 = 0;
        // Int multiplication wraps on overflow without error, so long strings still give a valid,
        // possibly negative, hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String obnetecGoldDate = this.obnetecGoldDate;
        int hashCode2 = (hashCode + (obnetecGoldDate != null ? obnetecGoldDate.hashCode() : 0)) * 31;
        String obnetecFundDate = this.obnetecFundDate;
        int hashCode3 = (hashCode2 + (obnetecFundDate != null ? obnetecFundDate.hashCode() : 0)) * 31;
        String str4 = this.obnetecNursingDate;
        if (str4 != null) {
            hashCode4 = str4.hashCode();
        }
        // The last field is added without a further multiply by 31.
        return hashCode3 + hashCode4;
    }
}
