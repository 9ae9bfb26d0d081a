/*
 * Turns a family member record into the basic customer record, using the member id as text for the
 * id number and leaving credit type null.
 */
package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.member4.FamilyMemberInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class FamilyMemberMapper implements Function<FamilyMemberInfo, BasicCustomerInfo> {

    @Override
    public BasicCustomerInfo apply(FamilyMemberInfo familyMemberInfo) {
        Intrinsics.checkNotNullParameter(familyMemberInfo, "familyMemberInfo");
        // memberId.toString() throws NullPointerException when the member has no id.
        return new BasicCustomerInfo(familyMemberInfo.memberId.toString(), familyMemberInfo.memberIdCode, familyMemberInfo.firstName, familyMemberInfo.lastName, familyMemberInfo.age, familyMemberInfo.sexCode, null);
    }
}
