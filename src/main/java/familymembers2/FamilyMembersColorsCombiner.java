/*
 * Zip function that turns the family list and the colour map into a list of MemberInfo2, one per
 * family member, in the list's order. It reads the fallback colour through the
 * FamilyMembersWithColorsUseCase it holds. That use case's resource helper must therefore be set
 * before apply runs.
 */
package familymembers2;

import app.member2.MemberInfo2;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import io.reactivex.functions.BiFunction;

public final class FamilyMembersColorsCombiner implements BiFunction {
    public final FamilyMembersWithColorsUseCase familyMembersWithColorsUseCase;

    public FamilyMembersColorsCombiner(FamilyMembersWithColorsUseCase familyMembersWithColorsUseCase) {
        this.familyMembersWithColorsUseCase = familyMembersWithColorsUseCase;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        FamilyMembersWithColorsUseCase useCase = this.familyMembersWithColorsUseCase;
        // Both arguments arrive untyped, so an argument of another type fails at these casts with
        // ClassCastException.
        List familyCustomerInfoList = (List) obj;
        Map colorMap = (Map) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyCustomerInfoList, "familyCustomerInfoList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorMap, "colorMap");
        List returnList = new ArrayList();
        Iterator it = familyCustomerInfoList.iterator();
        while (it.hasNext()) {
            BasicCustomerInfo customerInfo = (BasicCustomerInfo) it.next();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customerInfo, "it");
            // Colours are looked up by the member's id number, so two entries with the same id
            // number get the same colour. An empty family list gives an empty result.
            Integer num = (Integer) colorMap.get(customerInfo.getIdNumber());
            // Members without an assigned color get the default color resource
            returnList.add(new MemberInfo2(customerInfo, num != null ? num.intValue() : useCase.resourceProvider.getColor(R.color.yale_blue)));
        }
        return returnList;
    }
}
