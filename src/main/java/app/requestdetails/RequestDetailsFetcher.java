/*
 * Wraps one request-details call in an RxJava Maybe that runs the session call on the io
 * scheduler, then maps and delivers the result on the computation scheduler. The session and the
 * mapping function both come from the TimelineArguments given to the constructor.
 */
package app.requestdetails;

import com.renletix.obnetec.api.model.doctorrequestl.RequestDetailsRaw;

import app.requests.RequestDetails;

import io.reactivex.Maybe;
import io.reactivex.Single;

import app.testresults.TestResultsRepository;

import app.timeline.arguments.TimelineArguments;

import io.reactivex.schedulers.Schedulers;

import remote.DoctorRequestsSource;

import session.bundle.ServiceBundle;

public final class RequestDetailsFetcher {
    public TimelineArguments apiService;
    public ServiceBundle sessionStore;
    public TestResultsRepository settings;
    public DoctorRequestsSource remoteSource;

    public RequestDetailsFetcher(TimelineArguments timelineArguments, ServiceBundle serviceBundle, TestResultsRepository testResultsRepository) {
        this.apiService = timelineArguments;
        this.sessionStore = serviceBundle;
        this.settings = testResultsRepository;
        // timelineArguments.session is read once here, so the DoctorRequestsSource gets the
        // session object held at construction time, even if that field is reassigned later.
        this.remoteSource = new DoctorRequestsSource(timelineArguments.session);
    }

    /**
     * i, str and i1 pass unchanged to the session call, and z only chooses getRequestDetailsForDownload
     * over getRequestDetails. Both calls go through the same chain below.
     */
    public final Maybe<RequestDetails> fetchRequestDetails(int i, String str, int i1, boolean z) {
        // Both branches read the same apiService field; the local is kept because the map step
        // below needs that object's source function.
        TimelineArguments timelineArguments;
        Single<RequestDetailsRaw> requestDetailsDirect;
        if (z) {
            timelineArguments = this.apiService;
            requestDetailsDirect = timelineArguments.session.getRequestDetailsForDownload(i, str, i1);
        } else {
            timelineArguments = this.apiService;
            requestDetailsDirect = timelineArguments.session.getRequestDetails(i, str, i1);
        }
        // subscribeOn puts the session call on an io thread, and observeOn hands the raw result to
        // a computation thread, where source turns it into RequestDetails. toMaybe passes the
        // Single's success or error through as the Maybe's, and the last observeOn delivers to
        // subscribers on a computation thread.
        return requestDetailsDirect.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(timelineArguments.source).toMaybe().subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
    }
}
