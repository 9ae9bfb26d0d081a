/*
 * Returns the signed-in user's family information while the session is ACTIVE or FAKE, using the
 * id code and id number stored in the session. GetAuthenticatedUserFamilyMemberFullInfo also reads
 * its repository field.
 */
package familymembers2;

import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import java.util.List;
import io.reactivex.Single;

public final class GetAuthenticatedUserFamilyMembersInfo {
    public JuniperSessionStore sessionHolder;
    public FamilyMembersRepository userRepository;

    public GetAuthenticatedUserFamilyMembersInfo(FamilyMembersRepository userRepository, JuniperSessionStore sessionHolder) {
        this.userRepository = userRepository;
        this.sessionHolder = sessionHolder;
    }

    public final Single<List<BasicCustomerInfo>> getFamilyMembersInfo(boolean shouldGetAll) {
        if (this.sessionHolder.getSession().state == JuniperSession.SessionState.ACTIVE || this.sessionHolder.getSession().state == JuniperSession.SessionState.FAKE) {
            int authenticatedUserIDCodeNullable = this.sessionHolder.getSession().idCode;
            String authenticatedUserIdNullable = this.sessionHolder.getSession().idNumber;
            // With shouldGetAll false, only the id number is sent to getFamilyMember. With true,
            // both ids go to getBasicCustomerInfoList.
            return !shouldGetAll ? this.userRepository.getFamilyMember(authenticatedUserIdNullable) : this.userRepository.getBasicCustomerInfoList(authenticatedUserIDCodeNullable, authenticatedUserIdNullable);
        }
        // Returned as an error Single at call time, not thrown.
        return Single.error(new NullPointerException("Cannot get authenticated user's family members info when session isn't active"));
    }
}
