package customerinfo;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.member4.FamilyMemberInfo;

import eg0.j_2;

import ye0.h_2;

public final class FamilyMemberMapper implements h_2<FamilyMemberInfo, BasicCustomerInfo> {

    @Override
    public BasicCustomerInfo apply(FamilyMemberInfo familyMemberInfo) {
        j_2.g(familyMemberInfo, "familyMemberInfo");
        // The member id is converted to a string, and the credit type is always null on this path.
        return new BasicCustomerInfo(familyMemberInfo.memberId.toString(), familyMemberInfo.memberIdCode, familyMemberInfo.firstName, familyMemberInfo.lastName, familyMemberInfo.age, familyMemberInfo.sexCode, null);
    }
}
