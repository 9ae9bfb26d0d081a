package mapping;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.flutter.channels.core.handlers.user.model.MemberInfoRequest;

import familymembers.FamilyMembersProvider;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the (customer info, colour map) pair of one member to the shallow member that the Flutter
 * side asked for; the member's colour is looked up by the requested id.
 */
public final class ShallowMemberMapper implements Function<Pair, Object> {
    public final FamilyMembersProvider provider;
    public final MemberInfoRequest request;
    public final int kind;

    public ShallowMemberMapper(FamilyMembersProvider provider, MemberInfoRequest request, int kind) {
        this.provider = provider;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object apply(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "it");
        BasicCustomerInfo customerInfo = (BasicCustomerInfo) pair.getFirst();
        Map<String, Integer> colorMap = (Map<String, Integer>) pair.getSecond();
        int color = this.provider.getColor(colorMap, String.valueOf(this.request.getId()));
        return this.provider.shallowMemberInfoMapper.map(customerInfo, color);
    }
}
