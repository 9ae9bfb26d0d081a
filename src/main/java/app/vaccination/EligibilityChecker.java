package app.vaccination;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.common2.FormatUtils;
import app.juniper.ConnectionStrength;
import app.vaccines.mapping.CoronaVaccineIneligibilityChecker;

import com.renletix.obnetec.api.vaccines.model.CoronaVaccinationEligibilityBody;
import com.renletix.obnetec.api.vaccines.model.CoronaVaccineMember;
import com.renletix.obnetec.api.vaccines.model.Member;
import com.renletix.obnetec.api.vaccines.model.VaccinationEligibilityBody;

import familymembers.MemberColorMapper;

import io.reactivex.Single;

import kotlin.Pair;

import vaccination2.FluVaccineEligibility;
import vaccine.api.VaccineApi;

/**
 * Asks the vaccines service whether a member may book a vaccination of the given category. The
 * answer is (eligible, reason): for corona the reason comes from eligibilityMapper and depends on
 * the auth level; for flu with targeted eligibility the member must be eligible and in the target
 * population, and there is no reason.
 */
public final class EligibilityChecker {
    public final VaccineApi vaccineApi;
    public final CoronaVaccineIneligibilityChecker eligibilityMapper;

    @Inject
    public EligibilityChecker(VaccineApi vaccineApi, CoronaVaccineIneligibilityChecker eligibilityMapper) {
        this.vaccineApi = vaccineApi;
        this.eligibilityMapper = eligibilityMapper;
    }

    /**
     * memberId must be the numeric id number, as the service takes it. vaccineCode goes with the
     * flu request only.
     */
    public final Single<Pair<Boolean, CoronaEligibilityReason>> checkEligibility(VaccinationCategory category, int memberIdCode, String memberId, String vaccineCode, ConnectionStrength authLevel) {
        int idNumber = Integer.parseInt(memberId);
        String idCode = String.valueOf(memberIdCode);
        if (category == VaccinationCategory.CORONA) {
            CoronaVaccinationEligibilityBody body = new CoronaVaccinationEligibilityBody(Collections.singletonList(new CoronaVaccineMember(idNumber, idCode)));
            return vaccineApi.checkCoronaEligibility(body).map(new MemberColorMapper(this, authLevel, 1));
        }
        VaccinationEligibilityBody body = new VaccinationEligibilityBody(Collections.singletonList(new Member(idNumber, idCode, FormatUtils.formatIsoDate(new Date()), null, vaccineCode)));
        return vaccineApi.checkEligibility(body).map(eligibilities -> new Pair<Boolean, CoronaEligibilityReason>(isTargetedEligible(eligibilities, idNumber), null));
    }

    static boolean isTargetedEligible(List<FluVaccineEligibility> eligibilities, int idNumber) {
        for (FluVaccineEligibility eligibility : eligibilities) {
            if (eligibility.memberId == idNumber) {
                return eligibility.isVaccineEligible && eligibility.targetPopulationInd;
            }
        }
        return false;
    }
}
