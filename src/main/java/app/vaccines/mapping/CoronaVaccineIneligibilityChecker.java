/*
 * Turns the eligibility triple and the connection strength into a pair of eligible flag and
 * reason. Only a second value of exactly 1 is eligible, with a null reason. Otherwise WEAK gives
 * the general ineligibility reason, STRONG refines it by the first and third values, and any other
 * strength gives a null reason.
 */
package app.vaccines.mapping;

import app.juniper.ConnectionStrength;
import app.vaccination.CoronaEligibilityReason;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import vaccination2.IntegerTriple;
import io.reactivex.functions.BiFunction;

public final class CoronaVaccineIneligibilityChecker implements BiFunction<IntegerTriple, ConnectionStrength, Pair<? extends Boolean, ? extends CoronaEligibilityReason>> {
    @Override
    public final Pair<Boolean, CoronaEligibilityReason> apply(IntegerTriple coronaVaccineEligibility, ConnectionStrength authLevel) {
        CoronaEligibilityReason coronaEligibilityReason = CoronaEligibilityReason.CORONA_GENERAL_INELIGIBILITY_TYPE;
        Intrinsics.checkNotNullParameter(coronaVaccineEligibility, "coronaVaccineEligibility");
        Intrinsics.checkNotNullParameter(authLevel, "authLevel");
        boolean eligible = true;
        // A null value counts like any value other than 1. With STRONG, (1,0,1) gives
        // CORONA_2_VACCINE_COMPLETED_AND_RECOVERED, (1,0,0) CORONA_2_VACCINE_COMPLETED, (0,0,1)
        // CORONA_DISEASE_STATUS_ON and (0,0,0) the general reason, all with eligible false.
        if (coronaVaccineEligibility.secondValue == null || coronaVaccineEligibility.secondValue.intValue() != 1) {
            if (authLevel != ConnectionStrength.WEAK) {
                if (authLevel == ConnectionStrength.STRONG) {
                    if (coronaVaccineEligibility.firstValue == null || coronaVaccineEligibility.firstValue.intValue() != 1) {
                        if (coronaVaccineEligibility.thirdValue != null && coronaVaccineEligibility.thirdValue.intValue() == 1) {
                            coronaEligibilityReason = CoronaEligibilityReason.CORONA_DISEASE_STATUS_ON;
                        }
                    } else {
                        coronaEligibilityReason = (coronaVaccineEligibility.thirdValue == null || coronaVaccineEligibility.thirdValue.intValue() != 1) ? CoronaEligibilityReason.CORONA_2_VACCINE_COMPLETED : CoronaEligibilityReason.CORONA_2_VACCINE_COMPLETED_AND_RECOVERED;
                    }
                } else {
                    // eligible is still set false below, so this case yields the pair (false,
                    // null).
                    coronaEligibilityReason = null;
                }
            }
            eligible = false;
        } else {
            coronaEligibilityReason = null;
        }
        return new Pair<>(Boolean.valueOf(eligible), coronaEligibilityReason);
    }
}
