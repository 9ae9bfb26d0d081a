/*
 * Maps each raw flu eligibility item, in iteration order, to a FluVaccineEligibility; an empty raw
 * list gives an empty list rather than an error.
 */
package app.vaccines.mapping;

import com.renletix.obnetec.api.vaccines.model.FluVaccineEligibilityRaw;
import com.renletix.obnetec.api.vaccines.model.FluVaccineEligibilityRawItem;

import kotlin.jvm.internal.Intrinsics;
import vaccination2.FluVaccineEligibility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;

public final class FluVaccineEligibilityMapper implements Function {
    @Override
    public final Object apply(Object o) {
        FluVaccineEligibilityRaw raw = (FluVaccineEligibilityRaw) o;
        Intrinsics.checkNotNullParameter(raw, "raw");
        List arrayList = new ArrayList();
        Iterator<FluVaccineEligibilityRawItem> it = raw.iterator();
        while (true) {
            // The loop ends only through this return, once the iterator is exhausted.
            if (!it.hasNext()) {
                return arrayList;
            }
            FluVaccineEligibilityRawItem next = it.next();
            double memberAge = next.getMemberAge();
            int memberId = next.getMemberId();
            String memberIdCode = next.getMemberIdCode();
            boolean isVaccineEligible = next.isVaccineEligible();
            // The constructor takes age, eligibility flag, target population indicator, member id
            // and id code in that order, which differs from the order the values are read above.
            arrayList.add(new FluVaccineEligibility(memberAge, isVaccineEligible, next.getTargetPopulationInd(), memberId, memberIdCode));
        }
    }
}
