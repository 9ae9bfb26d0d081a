package familymembers2;

import app.common2.ResourceHelper;
import app.elsavik.FunctionDispatcher;
import app.member2.FullMemberInfo;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import io.reactivex.Single;

import java.util.List;

/**
 * Bundles the full-info lookup, resource access and per-member colors so a caller gets all three
 * from one object. The fields are final and set once.
 */
public final class FamilyMemberFullInfoUseCase {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final GetAuthenticatedUserFamilyMemberFullInfo getAuthenticatedUserFamilyMemberFullInfo;
    public final ResourceHelper resourceProvider;

    public FamilyMemberFullInfoUseCase(GetAuthenticatedUserFamilyMemberFullInfo getAuthenticatedUserFamilyMemberFullInfo, ResourceHelper resourceProvider, FamilyMembersColorsProvider familyMembersColorsProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getAuthenticatedUserFamilyMemberFullInfo, "getAuthenticatedUserFamilyMemberFullInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        this.getAuthenticatedUserFamilyMemberFullInfo = getAuthenticatedUserFamilyMemberFullInfo;
        this.resourceProvider = resourceProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
    }

    /**
     * The user's family members with full details, each paired with its colour (FunctionDispatcher
     * case 0 pairs them in family-list order). The colours are read once the family list is loaded,
     * since they are worked out from it.
     */
    public final Single<List<FullMemberInfo>> getFamilyMembers(CustomerInfo user) {
        return getAuthenticatedUserFamilyMemberFullInfo.getFamilyMembersFullInfo(user)
                .<List<FullMemberInfo>>flatMap(family -> Single.zip(Single.just(family),
                        familyMembersColorsProvider.getFamilyMembersColors(), new FunctionDispatcher(this, 0)));
    }
}
