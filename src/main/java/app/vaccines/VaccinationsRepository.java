package app.vaccines;

import com.renletix.obnetec.api.vaccines.model.CoronaVaccinationEligibilityBody;
import com.renletix.obnetec.api.vaccines.model.VaccinationEligibilityBody;

import eg0.j_2;

import app.address.AddressResponseMapper;
import app.common2.FormatUtils;
import app.results.ResultMapper;
import app.vaccines.mapping.CoronaVaccineEligibilityMapper;
import app.vaccines.mapping.FluVaccineEligibilityMapper;
import app.vaccines.mapping.MemberVaccinationsGroupMapper;
import app.vaccines.mapping.VaccinationsDetailsMapper;

import hf0.n_2;

import java.util.Date;
import java.util.List;

import app.rx2.q_2;

import vaccination2.FluVaccineEligibility;
import vaccination2.IntegerTriple;
import vaccination2.MemberVaccination;
import vaccination2.VaccinationsDetails;

import vaccine.api.VaccineApi;

import vaccines.VaccinesApi;

/**
 * Vaccination data from the vaccines API. Each result goes through the mapper handed in for that
 * kind of data, except for the calls that use shared ResultMapper or AddressResponseMapper
 * entries.
 */
public final class VaccinationsRepository implements VaccineApi {
    static {
        new ConstructorTag(null);
    }
    public final FluVaccineEligibilityMapper mapper;
    public final VaccinesApi service;
    public final CoronaVaccineEligibilityMapper coronaVaccinationEligibilityMapper;
    public final MemberVaccinationsGroupMapper memberVaccinationsGroupedMapper;
    public final VaccinationsDetailsMapper vaccinationsDetailsMapper;

    /**
     * All five collaborators are fixed at construction. The flu mapper is stored under the plain
     * name mapper and backs checkEligibility.
     */
    public VaccinationsRepository(
            VaccinesApi vaccinesApi,
            FluVaccineEligibilityMapper fluVaccineEligibilityMapper,
            CoronaVaccineEligibilityMapper coronaVaccineEligibilityMapper,
            MemberVaccinationsGroupMapper memberVaccinationsGroupMapper,
            VaccinationsDetailsMapper vaccinationsDetailsMapper) {
        j_2.g(vaccinesApi, "service");
        j_2.g(fluVaccineEligibilityMapper, "mapper");
        j_2.g(coronaVaccineEligibilityMapper, "coronaVaccinationEligibilityMapper");
        j_2.g(memberVaccinationsGroupMapper, "memberVaccinationsGroupedMapper");
        j_2.g(vaccinationsDetailsMapper, "vaccinationsDetailsMapper");
        this.service = vaccinesApi;
        this.mapper = fluVaccineEligibilityMapper;
        this.coronaVaccinationEligibilityMapper = coronaVaccineEligibilityMapper;
        this.memberVaccinationsGroupedMapper = memberVaccinationsGroupMapper;
        this.vaccinationsDetailsMapper = vaccinationsDetailsMapper;
    }

    public static final class ConstructorTag {
        public ConstructorTag(eg0.e_2 defaultConstructorMarker) {}
    }

    public static final int CURRENT_VERSION = 0;

    @Override
    public final q_2<Integer> fetchCount(int customerId, String memberId) {
        // Uses a shared ResultMapper entry rather than an injected mapper, so changing it affects
        // every other user of that entry.
        return service.getCoronaTextEligibility(customerId, memberId).p(
                ResultMapper.CoronaEligibilityInt);
    }

    @Override
    public final q_2<List<MemberVaccination>> fetchList(int customerId, final String memberId) {
        return this.service.getGroupedVaccinations(customerId, memberId).p(this.memberVaccinationsGroupedMapper);
    }

    @Override
    public final q_2<byte[]> fetchCertificate(int customerId, String memberId, int vaccineType, Date date) {
        j_2.g(date, "birthDate");
        // This method sends nothing itself. The request is made only when the task's call() runs.
        VaccineCertificateTask vaccineCertificateTask = new VaccineCertificateTask(date, this, customerId, memberId, vaccineType);
        return new n_2<>(vaccineCertificateTask);
    }


    @Override
    public final q_2<List<VaccinationsDetails>> fetchSchedule(int customerId, String memberId, int vaccineType, Date date) {
        // This endpoint takes an ISO-formatted date, unlike the certificate document, which uses
        // yyyy-MM-dd.
        String formatIsoDate = FormatUtils.formatIsoDate(date);
        VaccinesApi service = this.service;
        j_2.f(formatIsoDate, "formattedDate");
        return service.getVaccinationsDetails(customerId, memberId, vaccineType, formatIsoDate).p(this.vaccinationsDetailsMapper);
    }

    @Override
    public final q_2<IntegerTriple> checkCoronaEligibility(CoronaVaccinationEligibilityBody coronaVaccinationEligibilityBody) {
        return this.service.getCoronaVaccineEligibility(coronaVaccinationEligibilityBody).p(this.coronaVaccinationEligibilityMapper);
    }

    @Override
    public final q_2<String> fetchStatus(int customerId, final String memberId) {
        // This is the same certificate endpoint as fetchCode. The third argument is 1 here and 3
        // there, and each result goes through its own mapper.
        return this.service.getVaccinationCertificate(customerId, memberId, 1).p(AddressResponseMapper.CASE10);
    }

    @Override
    public final q_2<String> fetchCode(int customerId, final String memberId) {
        // The third argument 3 is what sets this call apart from fetchStatus.
        return this.service.getVaccinationCertificate(customerId, memberId, 3).p(app.authentication.ResultMapper.VACCINATION_CERTIFICATE);
    }
    
    @Override
    public final q_2<List<FluVaccineEligibility>> checkEligibility(VaccinationEligibilityBody vaccinationEligibilityBody) {
        return this.service.getFluVaccineEligibility(vaccinationEligibilityBody).p(this.mapper);
    }
}
