package app.updatedetails;

import app.api.password.ForgotPasswordApi;
import app.api.password.MemberApi;
import localdata.LocalDataSource;

/**
 * Builds a new UpdateDetailsDataSources on every get() with no caching. The constructor order
 * (main API, secondary API, scheduler) differs from the provider order, so arguments must follow
 * the constructor.
 */
public final class UpdateDetailsDataSourcesFactory implements qf0.a_2 {

    public final qf0.a_2<MemberApi> apiServiceProvider;
    public final qf0.a_2<LocalDataSource> localDataProvider;
    public final qf0.a_2<ForgotPasswordApi> secondaryApiProvider;
    public final qf0.a_2<te.c_2> schedulerProvider;

    public UpdateDetailsDataSourcesFactory(qf0.a_2<MemberApi> apiServiceProvider,
                                           qf0.a_2<LocalDataSource> localDataProvider,
                                           qf0.a_2<ForgotPasswordApi> secondaryApiProvider,
                                           qf0.a_2<te.c_2> schedulerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.localDataProvider = localDataProvider;
        this.secondaryApiProvider = secondaryApiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        MemberApi apiService = apiServiceProvider.get();
        LocalDataSource localData = localDataProvider.get();
        ForgotPasswordApi secondaryApiService = secondaryApiProvider.get();
        te.c_2 scheduler = schedulerProvider.get();
        return new UpdateDetailsDataSources(apiService,
                secondaryApiService,
                scheduler);
    }
}
