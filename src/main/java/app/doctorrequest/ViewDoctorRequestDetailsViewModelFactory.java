/*
 * Builds a new ViewDoctorRequestDetailsViewModel on every get call, asking each of its five
 * providers for a dependency at that moment; whether those dependencies are shared between view
 * models is up to the providers. The raw Provider type makes get return Object, so callers cast
 * the result.
 */
package app.doctorrequest;

import app.family.FamilyMembersRepository;

import app.requestdetails.RequestDetailsFetcher;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

public final class ViewDoctorRequestDetailsViewModelFactory implements Provider {
    public final Provider<FamilyMembersRepository> requestRepositoryProvider;
    public final Provider<RequestDetailsFetcher> approvalUseCaseProvider;
    public final Provider<FamilyMembersColorsProvider> analyticsTrackerProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public ViewDoctorRequestDetailsViewModelFactory(
            Provider<FamilyMembersRepository> requestRepositoryProvider,
            Provider<RequestDetailsFetcher> approvalUseCaseProvider,
            Provider<FamilyMembersColorsProvider> analyticsTrackerProvider,
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider) {
        this.requestRepositoryProvider = requestRepositoryProvider;
        this.approvalUseCaseProvider = approvalUseCaseProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed in the constructor's order: repository, fetcher, colors provider,
        // error manager, error mapper.
        return new ViewDoctorRequestDetailsViewModel(
                requestRepositoryProvider.get(),
                approvalUseCaseProvider.get(),
                analyticsTrackerProvider.get(),
                errorManagerProvider.get(),
                errorMapperProvider.get());
    }
}
