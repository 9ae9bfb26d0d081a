/*
 * Dependency injection provider that builds a new UpdateDetailsDataSources on every get() call,
 * asking each injected provider for a value at that call.
 */
package app.updatedetails;

import app.api.password.ForgotPasswordApi;
import app.api.password.MemberApi;
import localdata.LocalDataSource;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result.
 */
public final class UpdateDetailsDataSourcesFactory implements Provider {

    public final Provider<MemberApi> apiServiceProvider;
    public final Provider<LocalDataSource> localDataProvider;
    public final Provider<ForgotPasswordApi> secondaryApiProvider;
    public final Provider<io.reactivex.Scheduler> schedulerProvider;

    public UpdateDetailsDataSourcesFactory(Provider<MemberApi> apiServiceProvider,
                                           Provider<LocalDataSource> localDataProvider,
                                           Provider<ForgotPasswordApi> secondaryApiProvider,
                                           Provider<io.reactivex.Scheduler> schedulerProvider) {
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
        // The constructor takes the member API, then the secondary API, then the scheduler. This
        // order differs from the field order here. Whether the provided values are fresh or shared
        // instances depends on the providers' bindings.
        return new UpdateDetailsDataSources(apiService,
                secondaryApiService,
                schedulerProvider.get());
    }
}
