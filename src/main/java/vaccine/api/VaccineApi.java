/*
 * Declares vaccine-related operations, each returning an RxJava Single. Two eligibility checks
 * take request bodies. The other calls take an int code and a String id, and the certificate and
 * schedule calls also take an int type and a Date.
 */
package vaccine.api;

import com.renletix.obnetec.api.vaccines.model.CoronaVaccinationEligibilityBody;
import com.renletix.obnetec.api.vaccines.model.VaccinationEligibilityBody;

import java.util.Date;
import java.util.List;

import vaccination2.FluVaccineEligibility;
import vaccination2.IntegerTriple;
import vaccination2.MemberVaccination;
import vaccination2.VaccinationsDetails;

import io.reactivex.Single;

public interface VaccineApi {
    public Single<IntegerTriple> checkCoronaEligibility(CoronaVaccinationEligibilityBody coronaVaccinationEligibilityBody);

    public Single<List<FluVaccineEligibility>> checkEligibility(VaccinationEligibilityBody vaccinationEligibilityBody);

    public Single<Integer> fetchCount(int code, String id);

    /**
     * The certificate comes back as a raw byte array. This interface does no decoding of it.
     */
    public Single<byte[]> fetchCertificate(int code, String id, int type, Date date);

    public Single<List<MemberVaccination>> fetchList(int code, String id);

    public Single<String> fetchStatus(int code, String id);

    public Single<List<VaccinationsDetails>> fetchSchedule(int code, String id, int type, Date date);

    public Single<String> fetchCode(int code, String id);
}
