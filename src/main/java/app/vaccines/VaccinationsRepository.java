/*
 * Implements VaccineApi on top of the VaccinesApi service: each method issues one service call and
 * turns the result into its return type with an injected or static mapper. Most methods return the
 * service's Single with a map stage added. fetchCertificate instead wraps a
 * VaccineCertificateTask, which blocks on its service call inside a callable. Nothing is cached or
 * scheduled here, so threading is up to the subscriber.
 */
package app.vaccines;

import com.renletix.obnetec.api.vaccines.model.CoronaVaccinationEligibilityBody;
import com.renletix.obnetec.api.vaccines.model.VaccinationEligibilityBody;

import kotlin.jvm.internal.Intrinsics;

import app.address.AddressResponseMapper;
import app.common2.FormatUtils;
import doctors.ResultMapper;
import app.vaccines.mapping.CoronaVaccineEligibilityMapper;
import app.vaccines.mapping.FluVaccineEligibilityMapper;
import app.vaccines.mapping.MemberVaccinationsGroupMapper;
import app.vaccines.mapping.VaccinationsDetailsMapper;

import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;

import vaccination2.FluVaccineEligibility;
import vaccination2.IntegerTriple;
import vaccination2.MemberVaccination;
import vaccination2.VaccinationsDetails;

import vaccine.api.VaccineApi;

import vaccines.VaccinesApi;

public final class VaccinationsRepository implements VaccineApi {
    static {
        new ConstructorTag(null);
    }
    /**
     * Maps the flu eligibility response in checkEligibility.
     */
    public final FluVaccineEligibilityMapper mapper;
    /**
     * Also read by VaccineCertificateTask through its repository reference.
     */
    public final VaccinesApi service;
    public final CoronaVaccineEligibilityMapper coronaVaccinationEligibilityMapper;
    public final MemberVaccinationsGroupMapper memberVaccinationsGroupedMapper;
    public final VaccinationsDetailsMapper vaccinationsDetailsMapper;

    public VaccinationsRepository(
            VaccinesApi vaccinesApi,
            FluVaccineEligibilityMapper fluVaccineEligibilityMapper,
            CoronaVaccineEligibilityMapper coronaVaccineEligibilityMapper,
            MemberVaccinationsGroupMapper memberVaccinationsGroupMapper,
            VaccinationsDetailsMapper vaccinationsDetailsMapper) {
        Intrinsics.checkNotNullParameter(vaccinesApi, "service");
        Intrinsics.checkNotNullParameter(fluVaccineEligibilityMapper, "mapper");
        Intrinsics.checkNotNullParameter(coronaVaccineEligibilityMapper, "coronaVaccinationEligibilityMapper");
        Intrinsics.checkNotNullParameter(memberVaccinationsGroupMapper, "memberVaccinationsGroupedMapper");
        Intrinsics.checkNotNullParameter(vaccinationsDetailsMapper, "vaccinationsDetailsMapper");
        this.service = vaccinesApi;
        this.mapper = fluVaccineEligibilityMapper;
        this.coronaVaccinationEligibilityMapper = coronaVaccineEligibilityMapper;
        this.memberVaccinationsGroupedMapper = memberVaccinationsGroupMapper;
        this.vaccinationsDetailsMapper = vaccinationsDetailsMapper;
    }

    public static final class ConstructorTag {
        public ConstructorTag(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {}
    }

    public static final int CURRENT_VERSION = 0;

    @Override
    public final Single<Integer> fetchCount(int customerId, String memberId) {
        // The map stage runs the mapper only on success; a service error passes through to the
        // subscriber unmapped.
        return service.getCoronaTextEligibility(customerId, memberId).map(
                ResultMapper.CoronaEligibility);
    }

    @Override
    public final Single<List<MemberVaccination>> fetchList(int customerId, final String memberId) {
        return this.service.getGroupedVaccinations(customerId, memberId).map(this.memberVaccinationsGroupedMapper);
    }

    @Override
    public final Single<byte[]> fetchCertificate(int customerId, String memberId, int vaccineType, Date date) {
        Intrinsics.checkNotNullParameter(date, "birthDate");
        // SingleFromCallable waits until subscription and then runs the task on the subscribing
        // thread, which stays blocked until the document arrives, so subscribe from a background
        // scheduler. Each new subscription repeats the request, and a failure inside the task
        // reaches the subscriber as onError.
        return new SingleFromCallable<>(new VaccineCertificateTask(date, this, customerId, memberId, vaccineType));
    }


    @Override
    public final Single<List<VaccinationsDetails>> fetchSchedule(int customerId, String memberId, int vaccineType, Date date) {
        // The date is formatted by FormatUtils.formatIsoDate; a null result fails the check below
        // before any request is made.
        String formatIsoDate = FormatUtils.formatIsoDate(date);
        VaccinesApi service = this.service;
        Intrinsics.checkNotNullExpressionValue(formatIsoDate, "formattedDate");
        return service.getVaccinationsDetails(customerId, memberId, vaccineType, formatIsoDate).map(this.vaccinationsDetailsMapper);
    }

    @Override
    public final Single<IntegerTriple> checkCoronaEligibility(CoronaVaccinationEligibilityBody coronaVaccinationEligibilityBody) {
        return this.service.getCoronaVaccineEligibility(coronaVaccinationEligibilityBody).map(this.coronaVaccinationEligibilityMapper);
    }

    @Override
    public final Single<String> fetchStatus(int customerId, final String memberId) {
        // fetchStatus and fetchCode call the same certificate endpoint. They differ only in the
        // third argument, 1 here and 3 there, and in the mapper applied to the response.
        return this.service.getVaccinationCertificate(customerId, memberId, 1).map(AddressResponseMapper.FILE_BASE64_MAPPER);
    }

    @Override
    public final Single<String> fetchCode(int customerId, final String memberId) {
        return this.service.getVaccinationCertificate(customerId, memberId, 3).map(app.authentication.ResultMapper.VACCINATION_CERTIFICATE_FILE);
    }
    
    @Override
    public final Single<List<FluVaccineEligibility>> checkEligibility(VaccinationEligibilityBody vaccinationEligibilityBody) {
        return this.service.getFluVaccineEligibility(vaccinationEligibilityBody).map(this.mapper);
    }
}
