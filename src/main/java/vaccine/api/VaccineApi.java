package vaccine.api;

import com.renletix.obnetec.api.vaccines.model.CoronaVaccinationEligibilityBody;
import com.renletix.obnetec.api.vaccines.model.VaccinationEligibilityBody;

import java.util.Date;
import java.util.List;

import vaccination2.FluVaccineEligibility;
import vaccination2.IntegerTriple;
import vaccination2.MemberVaccination;
import vaccination2.VaccinationsDetails;

import app.rx2.q_2;

/**
 * Every call returns a q_2 and takes the same code and id pair first. fetchDocument and
 * fetchSchedule also take a type and a date.
 */
public interface VaccineApi {
    public q_2<IntegerTriple> checkCoronaEligibility(CoronaVaccinationEligibilityBody coronaVaccinationEligibilityBody);

    public q_2<List<FluVaccineEligibility>> checkEligibility(VaccinationEligibilityBody vaccinationEligibilityBody);

    public q_2<Integer> fetchCount(int code, String id);

    /**
     * The document comes back as raw bytes.
     */
    public q_2<byte[]> fetchDocument(int code, String id, int type, Date date);

    public q_2<List<MemberVaccination>> fetchList(int code, String id);

    public q_2<String> fetchRole(int code, String id);

    public q_2<List<VaccinationsDetails>> fetchSchedule(int code, String id, int type, Date date);

    public q_2<String> fetchVaccineCode(int code, String id);
}
