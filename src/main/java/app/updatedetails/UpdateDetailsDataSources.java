/*
 * Holds the member API, the secondary password API and the scheduler on which the remote data
 * source delivers its results, shared by the repository, presenter and callback.
 */
package app.updatedetails;

import app.api.password.ForgotPasswordApi;
import app.api.password.MemberApi;
import io.reactivex.Scheduler;

public final class UpdateDetailsDataSources {

    public MemberApi apiService;
    public Scheduler scheduler;
    public ForgotPasswordApi secondaryApiService;

    public UpdateDetailsDataSources(MemberApi apiService, ForgotPasswordApi secondaryApiService,
                                    Scheduler scheduler) {
        this.apiService = apiService;
        this.scheduler = scheduler;
        this.secondaryApiService = secondaryApiService;
    }
}
