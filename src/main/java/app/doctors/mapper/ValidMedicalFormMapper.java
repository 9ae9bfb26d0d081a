package app.doctors.mapper;

import app.common2.FormatUtils;
import app.requests.MedicalFormValidation;

import com.renletix.obnetec.api.model.doctorrequest.IsValidMedicalFormRequestRaw;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the doctor-request eligibility answer into a MedicalFormValidation. The last request date
 * is parsed as an ISO date (null when missing or unreadable); a missing limit count is 0.
 */
public final class ValidMedicalFormMapper implements Function<IsValidMedicalFormRequestRaw, MedicalFormValidation> {
    @Override
    public MedicalFormValidation apply(IsValidMedicalFormRequestRaw raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        Integer limitCount = raw.getLimitCount();
        return new MedicalFormValidation(raw.getRequestsCount(), raw.isValidRequest(), raw.getValidStatus(),
                FormatUtils.parseIsoDate(raw.getLastRequestDate()), raw.getDoctorName(), raw.getRequestId(),
                raw.getRequestStatus(), raw.getServiceCode(), limitCount == null ? 0 : limitCount);
    }
}
