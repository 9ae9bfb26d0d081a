package app.updatedetails;

import app.api.password.ForgotPasswordApi;
import app.api.password.MemberApi;
import te.c_2;

/**
 * Plain holder; the remote data source and the callback read apiService and scheduler from it
 * directly.
 */
public final class UpdateDetailsDataSources {

    public MemberApi apiService;
    public c_2 scheduler;
    public ForgotPasswordApi secondaryApiService;

    public UpdateDetailsDataSources(MemberApi apiService, ForgotPasswordApi secondaryApiService,
                                    c_2 scheduler) {
        this.apiService = apiService;
        this.scheduler = scheduler;
        this.secondaryApiService = secondaryApiService;
    }
}
