/*
 * apply throws on a null raw answer and otherwise keeps only its success flag, wrapping it in a
 * new PatientRequestViewed.
 */
package app.doctors.mapper;

import app.requests.PatientRequestViewed;

import com.renletix.obnetec.api.model.doctorrequest.PatientRequestAsViewedRaw;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the mark-as-viewed answer into its success flag.
 */
public final class PatientRequestViewedMapper implements Function<PatientRequestAsViewedRaw, PatientRequestViewed> {
    @Override
    public PatientRequestViewed apply(PatientRequestAsViewedRaw raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        return new PatientRequestViewed(raw.isSuccess());
    }
}
