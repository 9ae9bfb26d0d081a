/*
 * Maps a ChangeBrireRaEligibilityRaw to a BrireRa by passing its eligibility flag, code,
 * practitioner name and three dates straight into the constructor, with no checks or conversion.
 */
package mapper;

import com.renletix.obnetec.api.brirera.model.ChangeBrireRaEligibilityRaw;

import io.reactivex.functions.Function;
import model.BrireRa;

public final class ChangeAssociatedDoctorMapper implements Function<ChangeBrireRaEligibilityRaw, BrireRa> {
    @Override
    public BrireRa apply(ChangeBrireRaEligibilityRaw raw) {
        return new BrireRa(raw.isEligible(), raw.getCode(), raw.getNextPossibleAssignmentDate(),
                raw.getPractitionerFullName(), raw.getLastVisitDate(), raw.getFutureAppointmentDate());
    }
}
