/*
 * Callable that fetches one member's vaccination document for a vaccine type and returns it as
 * bytes. VaccinationsRepository.fetchCertificate runs it through a SingleFromCallable. It captures
 * its inputs at construction and does all the work in call.
 */
package app.vaccines;

import kotlin.jvm.internal.Intrinsics;

import app.common2.FormatUtils;
import doctors.ResultMapper;

import java.util.Date;
import java.util.concurrent.Callable;

import vaccines.VaccinesApi;

public final class VaccineCertificateTask implements Callable {

    public final Date birthDate;

    public final VaccinationsRepository repository;

    public final int customerId;

    public final String memberId;

    public final int vaccineType;

    public VaccineCertificateTask(Date birthDate, VaccinationsRepository repository, int customerId, String memberId, int vaccineType) {
        this.birthDate = birthDate;
        this.repository = repository;
        this.customerId = customerId;
        this.memberId = memberId;
        this.vaccineType = vaccineType;
    }

    @Override
    public final Object call() {
        Date date = this.birthDate;
        VaccinationsRepository vaccinationsRepository = this.repository;
        int customerId = this.customerId;
        String memberId = this.memberId;
        int vaccineType = this.vaccineType;
        Intrinsics.checkNotNullParameter(date, "$birthDate");
        Intrinsics.checkNotNullParameter(vaccinationsRepository, "this$0");
        Intrinsics.checkNotNullParameter(memberId, "$memberId");
        // The birth date is sent as a four-digit year, a two-digit month and a two-digit day
        // joined by hyphens.
        String formatDate = FormatUtils.formatDate(date, "yyyy-MM-dd");
        VaccinesApi service = vaccinationsRepository.service;
        Intrinsics.checkNotNullExpressionValue(formatDate, "date");
        // blockingGet waits on the calling thread for the response and rethrows its error, so call
        // must not run on the main thread. The mapper's output is cast to a byte array.
        return (byte[]) service.getVaccinationsDocument(customerId, memberId, vaccineType, formatDate).map(ResultMapper.VaccinationBase64Bytes).blockingGet();
    }
}
