package familymembers2;

import customerinfo.FamilyColorsMapper;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;
import app.profile2.ProfileHolder;

import java.util.Map;

/**
 * Builds the per-member color map that FamilyMembersColorsCombiner looks up by member id number.
 */
public final class FamilyMembersColorsProvider {
    public final FamilyMembersRepository userRepository;
    public final ProfileHolder familyMembersColorsLocalDataSource;
    public final FamilyColorsMapper familyMembersColorsZipper;
    public final JuniperSessionStore sessionHolder;

    public FamilyMembersColorsProvider(FamilyMembersRepository userRepository, ProfileHolder familyMembersColorsLocalDataSource, FamilyColorsMapper familyMembersColorsZipper, JuniperSessionStore sessionHolder) {
        eg0.j_2.g(userRepository, "userRepository");
        eg0.j_2.g(familyMembersColorsLocalDataSource, "familyMembersColorsLocalDataSource");
        eg0.j_2.g(familyMembersColorsZipper, "familyMembersColorsZipper");
        eg0.j_2.g(sessionHolder, "sessionHolder");
        this.userRepository = userRepository;
        this.familyMembersColorsLocalDataSource = familyMembersColorsLocalDataSource;
        this.familyMembersColorsZipper = familyMembersColorsZipper;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Only ACTIVE and FAKE sessions read family data. Any other state returns the value built from
     * the exception below, and the repository is never queried.
     */
    public final ue0.q_2<Map<String, Integer>> getFamilyMembersColors() {
        if (this.sessionHolder.getSession().state == JuniperSession.State.ACTIVE || this.sessionHolder.getSession().state == JuniperSession.State.FAKE) {
            int authenticatedUserIDCodeNullable = this.sessionHolder.getSession().idCode;
            String authenticatedUserIdNullable = this.sessionHolder.getSession().idNumber;
            // Zips the family members with the color palette from the array resource
            return ue0.q_2.z(this.userRepository.getFamilyMember(authenticatedUserIdNullable), ue0.q_2.o(this.familyMembersColorsLocalDataSource.resourceProvider.resources.getIntArray(2130903042)), this.familyMembersColorsZipper);
        }
        // The exception is passed in rather than thrown, so callers get it through the returned
        // value and not at call time.
        ue0.q_2<Map<String, Integer>> error = ue0.q_2.j(new NullPointerException("Cannot get family members colors when session isn't active"));
        return error;
    }
}
