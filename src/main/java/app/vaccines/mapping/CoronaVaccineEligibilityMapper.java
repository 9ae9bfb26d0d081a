/*
 * RxJava Function that turns the raw corona vaccine eligibility list into an IntegerTriple of
 * vaccine completion, eligibility indicator and disease status, in that order.
 */
package app.vaccines.mapping;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.vaccines.model.CoronaVaccineEligibilitiesRaw;
import com.renletix.obnetec.api.vaccines.model.CoronaVaccineEligibilityRaw;

import kotlin.jvm.internal.Intrinsics;
import vaccination2.IntegerTriple;
import io.reactivex.functions.Function;

public final class CoronaVaccineEligibilityMapper implements Function {
    @Override
    public final Object apply(Object o) {
        CoronaVaccineEligibilitiesRaw raw = (CoronaVaccineEligibilitiesRaw) o;
        Intrinsics.checkNotNullParameter(raw, "raw");
        if (!raw.isEmpty()) {
            CoronaVaccineEligibilityRaw coronaVaccineEligibilityRaw = raw.get(0);
            return new IntegerTriple(coronaVaccineEligibilityRaw.getVaccine_completed(), coronaVaccineEligibilityRaw.getEligibility_ind(), coronaVaccineEligibilityRaw.getCorona_disease_status());
        }
        // Only element 0 is read and any later items are ignored; an empty list throws
        // EssentialParamMissingException carrying the raw list.
        throw new EssentialParamMissingException("List<CoronaVaccineEligibilityRaw> is empty", raw);
    }
}
