package app.doctorrequest;

import app.family.FamilyMembersRepository;

import app.requestdetails.RequestDetailsFetcher;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.FamilyMembersColorsProvider;

/**
 * Builds the doctor request details view model from five provider fields, one for each constructor
 * dependency.
 */
public final class ViewDoctorRequestDetailsViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<FamilyMembersRepository> requestRepositoryProvider;
    public final qf0.a_2<RequestDetailsFetcher> approvalUseCaseProvider;
    public final qf0.a_2<FamilyMembersColorsProvider> analyticsTrackerProvider;
    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public ViewDoctorRequestDetailsViewModelFactory(
            qf0.a_2<FamilyMembersRepository> requestRepositoryProvider,
            qf0.a_2<RequestDetailsFetcher> approvalUseCaseProvider,
            qf0.a_2<FamilyMembersColorsProvider> analyticsTrackerProvider,
            qf0.a_2<ErrorManager> errorManagerProvider,
            qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.requestRepositoryProvider = requestRepositoryProvider;
        this.approvalUseCaseProvider = approvalUseCaseProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        return new ViewDoctorRequestDetailsViewModel(
                requestRepositoryProvider.get(),
                approvalUseCaseProvider.get(),
                analyticsTrackerProvider.get(),
                errorManagerProvider.get(),
                errorMapperProvider.get());
    }
}
