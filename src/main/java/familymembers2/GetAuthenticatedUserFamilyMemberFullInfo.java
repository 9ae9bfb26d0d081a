/*
 * Builds the full customer records of a user's family. The family list is fetched and then read
 * back from the repository, and each member's record is then requested through GetCustomerInfo.
 * The repository is taken from the members-info use case at construction, so both classes work
 * against the same repository object.
 */
package familymembers2;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import io.reactivex.Single;

import java.util.List;

public final class GetAuthenticatedUserFamilyMemberFullInfo {
    public final GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo;
    public final GetCustomerInfo getCustomerInfo;
    public final app.family.FamilyMembersRepository familyRepository;

    public GetAuthenticatedUserFamilyMemberFullInfo(GetCustomerInfo getCustomerInfo, GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getCustomerInfo, "getCustomerInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUserFamilyMembersInfo, "getAuthenticatedUserFamilyMembersInfo");
        this.getCustomerInfo = getCustomerInfo;
        this.getAuthenticatedUserFamilyMembersInfo = getAuthenticatedUserFamilyMembersInfo;
        this.familyRepository = getAuthenticatedUserFamilyMembersInfo.userRepository;
    }

    /**
     * The user's family members, each with full customer details, in family-list order; the family
     * list is loaded first unless the repository holds it already.
     */
    public final Single<List<CustomerInfo>> getFamilyMembersFullInfo(CustomerInfo user) {
        int idCode = user.getIdCode();
        String idNumber = user.getIdNumber();
        // The fetch result is discarded and serves only as the signal to continue. concatMap then
        // runs one member lookup at a time, so a single failed lookup fails the whole list, and an
        // empty family yields an empty list.
        return familyRepository.fetchFamilyMembers(idCode, idNumber, false)
                .flatMap(loaded -> familyRepository.getFamilyMembers(idCode, idNumber))
                .flattenAsObservable(members -> members)
                .concatMap(member -> getCustomerInfo.getCustomerInfo(member.getIdCode(), member.getIdNumber()).toObservable())
                .toList();
    }
}
