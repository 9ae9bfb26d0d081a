package remote;

import app.doctorrequest.api.DoctorRequestApi;
import app.doctors.mapper.PatientRequestViewedMapper;
import app.requests.PatientRequestViewed;

import com.renletix.obnetec.api.model.doctorrequest.PatientRequestAsViewedRaw;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * The doctor-request service and the step that turns its mark-as-viewed answer into the app's
 * model; ViewDoctorRequestDetailsFragmentViewModel builds the mark-as-read chain from these fields.
 */
public final class DoctorRequestsSource {
    public final DoctorRequestApi service;
    public final SingleTransformer<PatientRequestAsViewedRaw, PatientRequestViewed> transformer;

    public DoctorRequestsSource(DoctorRequestApi service) {
        this.service = service;
        final PatientRequestViewedMapper mapper = new PatientRequestViewedMapper();
        this.transformer = new SingleTransformer<PatientRequestAsViewedRaw, PatientRequestViewed>() {
            @Override
            public SingleSource<PatientRequestViewed> apply(Single<PatientRequestAsViewedRaw> upstream) {
                return upstream.map(mapper);
            }
        };
    }
}
