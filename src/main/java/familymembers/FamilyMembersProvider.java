/*
 * Holds the collaborators needed to turn member data into display data, and resolves a member's
 * color from a key-to-color map. MemberColorMapper reads memberInfoMapper and calls getColor when
 * it builds member info.
 */
package familymembers;

import com.renletix.obnetec.R;

import app.family.FamilyMembersRepository;
import app.common2.ResourceHelper;
import app.member.MemberInfoMapper;
import app.member.ShallowMemberInfoMapper;

import familymembers2.FamilyMembersColorsProvider;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyMembersProvider {
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final MemberInfoMapper memberInfoMapper;
    public final ResourceHelper resourceProvider;
    public final ShallowMemberInfoMapper shallowMemberInfoMapper;
    public final FamilyMembersRepository userRepository;

    /**
     * Each argument is null-checked before assignment, so a provider never holds a null
     * collaborator.
     */
    public FamilyMembersProvider(FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper resourceProvider, MemberInfoMapper memberInfoMapper, ShallowMemberInfoMapper shallowMemberInfoMapper) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(memberInfoMapper, "memberInfoMapper");
        Intrinsics.checkNotNullParameter(shallowMemberInfoMapper, "shallowMemberInfoMapper");
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.memberInfoMapper = memberInfoMapper;
        this.shallowMemberInfoMapper = shallowMemberInfoMapper;
    }

    /**
     * A missing key or a key mapped to null yields the fallback color resource: with {"12" -> c},
     * key "12" returns c and key "7" returns the fallback. The map itself must not be null.
     */
    public final int getColor(Map<String, Integer> map, String key) {
        Integer color = map.get(key);
        return color != null ? color.intValue() : this.resourceProvider.getColor(R.color.channel_unselected_wc);
    }
}
