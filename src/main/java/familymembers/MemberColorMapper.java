/*
 * Maps one upstream value to a result using two objects captured at construction, with the integer
 * id picking one of two branches. Id 0 turns a (customer info, color map) pair into member info
 * for the requested member. Any other id applies an eligibility checker's mapper to a triple and a
 * ConnectionStrength value.
 */
package familymembers;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.flutter.channels.core.handlers.user.model.MemberInfoRequest;

import app.member.MemberInfoMapper;

import app.juniper.ConnectionStrength;

import app.vaccination.EligibilityChecker;
import vaccination2.IntegerTriple;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MemberColorMapper implements Function {
    public final int classId;
    /**
     * owner and argument are cast per branch: FamilyMembersProvider and MemberInfoRequest for id
     * 0, EligibilityChecker and ConnectionStrength otherwise. A mismatch throws ClassCastException
     * in apply.
     */
    public final Object owner;
    public final Object argument;

    public MemberColorMapper(Object owner, Object argument, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                FamilyMembersProvider this$0 = (FamilyMembersProvider) this.owner;
                MemberInfoRequest request = (MemberInfoRequest) this.argument;
                Pair it = (Pair) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(it, "it");
                CustomerInfo memberInfo = (CustomerInfo) it.getFirst();
                Map<String, Integer> colorMap = (Map) it.getSecond();
                MemberInfoMapper memberInfoMapper = this$0.memberInfoMapper;
                Intrinsics.checkNotNullExpressionValue(memberInfo, "memberInfo");
                Intrinsics.checkNotNullExpressionValue(colorMap, "colorMap");
                // The color key is the request id as a string: id 42 looks up "42", and a member
                // with no entry gets the fallback color from getColor.
                return memberInfoMapper.toMemberInfo(memberInfo, this$0.getColor(colorMap, String.valueOf(request.getId())));
            default:
                EligibilityChecker checker = (EligibilityChecker) this.owner;
                ConnectionStrength authLevel = (ConnectionStrength) this.argument;
                IntegerTriple triple = (IntegerTriple) obj;
                Intrinsics.checkNotNullParameter(checker, "this$0");
                Intrinsics.checkNotNullParameter(authLevel, "$authLevel");
                Intrinsics.checkNotNullParameter(triple, "it");
                // The triple comes from the stream, while the ConnectionStrength value is fixed at
                // construction.
                return checker.eligibilityMapper.apply(triple, authLevel);
        }
    }
}
