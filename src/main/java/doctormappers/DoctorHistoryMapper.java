package doctormappers;

import java.util.ArrayList;
import java.util.List;

import app.doctor.DoctorHistoryRaw;
import app.doctor6.PractitionerRecord;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the member's doctor history into PractitionerRecords. The profession area is the first of
 * the doctor's areas with code "001" (pediatrician) or "089" (family medicine), the same codes
 * ProviderDetailsMapper reads; a doctor with neither is left out. The clinic assign status code
 * becomes facilityId (98 marks an associated doctor) and the clinic address the facility name.
 * Concealment codes the app does not know are dropped.
 */
public final class DoctorHistoryMapper implements Function<List<DoctorHistoryRaw>, List<PractitionerRecord>> {
    @Override
    public final List<PractitionerRecord> apply(List<DoctorHistoryRaw> raws) {
        Intrinsics.checkNotNullParameter(raws, "raws");
        List<PractitionerRecord> records = new ArrayList<>(raws.size());
        for (DoctorHistoryRaw raw : raws) {
            PractitionerRecord.ProfessionArea area = professionArea(raw.professionAreas);
            if (area == null) {
                continue;
            }
            List<PractitionerRecord.Concealment> concealments = new ArrayList<>();
            for (String code : raw.concealment) {
                for (PractitionerRecord.Concealment concealment : PractitionerRecord.Concealment.values()) {
                    if (concealment.code.equals(code)) {
                        concealments.add(concealment);
                        break;
                    }
                }
            }
            records.add(new PractitionerRecord(raw.employeeId, raw.positionId, raw.practitionerName, area,
                    raw.clinicAssignStatus, raw.clinicAssignStatusCode, raw.clinicAddress, concealments));
        }
        return records;
    }

    private static PractitionerRecord.ProfessionArea professionArea(List<DoctorHistoryRaw.ProfessionArea> areas) {
        for (DoctorHistoryRaw.ProfessionArea area : areas) {
            if ("001".equals(area.code)) {
                return PractitionerRecord.ProfessionArea.PEDIATRICIAN;
            }
            if ("089".equals(area.code)) {
                return PractitionerRecord.ProfessionArea.FAMILY;
            }
        }
        return null;
    }
}
