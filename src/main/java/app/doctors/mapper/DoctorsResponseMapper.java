/*
 * apply runs the same steps once for the family list and once for the connected list, then wraps
 * the two in a RensaRel with the family doctors first. Each call builds new lists, so the result
 * shares no list with the raw answer. Nothing is kept between calls.
 */
package app.doctors.mapper;

import app.common2.FormatUtils;
import app.requests.ConnectedDoctor;
import app.requests.FamilyDoctor;
import app.requests.RensaRel;

import com.renletix.obnetec.api.model.doctorrequest.DoctorRaw;
import com.renletix.obnetec.api.model.doctorrequest.DoctorsRaw;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the member's doctors answer into its family doctors and connected doctors. A missing list
 * gives an empty one. Each raw doctor's values go to the model's in the same order (its two
 * dates parsed as ISO dates, a missing int code as 0).
 */
public final class DoctorsResponseMapper implements Function<DoctorsRaw, RensaRel> {
    @Override
    public RensaRel apply(DoctorsRaw raw) {
        // A null raw answer throws here, before any list is built.
        Intrinsics.checkNotNullParameter(raw, "raw");
        List<FamilyDoctor> familyDoctors = new ArrayList<>();
        // A null list and an empty list both give an empty result list, so callers never get null.
        if (raw.getFamilyDoctors() != null) {
            for (DoctorRaw doctor : raw.getFamilyDoctors()) {
                // The code is read once so that the null test and the unboxing use the same value;
                // for example, a doctor with no service code is given 0.
                Integer code = doctor.getServiceCode();
                // The arguments follow the constructor's parameter order, and many share a type,
                // so a swapped pair would still compile; both missing dates go through
                // parseIsoDate.
                familyDoctors.add(new FamilyDoctor(FormatUtils.parseIsoDate(doctor.getMissingFrom()), FormatUtils.parseIsoDate(doctor.getMissingTo()),
                        doctor.isAttributionDoctor(), doctor.getMainJobId(), doctor.getPersonNumber(), doctor.getDocType(), doctor.getProfessionCode(),
                        doctor.getTeamCode(), doctor.getSpecializationCode(), doctor.getName(), code == null ? 0 : code, doctor.getId(),
                        doctor.getClinicId(), doctor.getMissingStatus(), doctor.getGender(), doctor.isPilot(), doctor.getLocationId(),
                        doctor.getLocationDescription(), doctor.getPositionId(), doctor.getEmployeeId()));
            }
        }
        List<ConnectedDoctor> connectedDoctors = new ArrayList<>();
        if (raw.getConnectedDoctors() != null) {
            for (DoctorRaw doctor : raw.getConnectedDoctors()) {
                // This is the same conversion as for family doctors; the two loops must be kept in
                // step when the model changes.
                Integer code = doctor.getServiceCode();
                connectedDoctors.add(new ConnectedDoctor(FormatUtils.parseIsoDate(doctor.getMissingFrom()), FormatUtils.parseIsoDate(doctor.getMissingTo()),
                        doctor.isAttributionDoctor(), doctor.getMainJobId(), doctor.getPersonNumber(), doctor.getDocType(), doctor.getProfessionCode(),
                        doctor.getTeamCode(), doctor.getSpecializationCode(), doctor.getName(), code == null ? 0 : code, doctor.getId(),
                        doctor.getClinicId(), doctor.getMissingStatus(), doctor.getGender(), doctor.isPilot(), doctor.getLocationId(),
                        doctor.getLocationDescription(), doctor.getPositionId(), doctor.getEmployeeId()));
            }
        }
        // The family list comes first and the connected list second, matching the RensaRel
        // constructor's order.
        return new RensaRel(familyDoctors, connectedDoctors);
    }
}
