/*
 * Builds time slot booking view models for injection. It holds one provider for each of the five
 * constructor dependencies and resolves all of them when get is called.
 */
package app.mitefen.booking;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;

import app.refund.MiteFenRepository;

import app.refundrequest.RefundTopicApi;

import javax.inject.Provider;

public final class TimeSlotBookingViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<RefundTopicApi> miteFenRepositoryProvider;
    public final Provider<MiteFenRepository> ineligibilityHelperProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    
    public TimeSlotBookingViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<RefundTopicApi> miteFenRepositoryProvider, Provider<MiteFenRepository> ineligibilityHelperProvider, Provider<FamilyMembersRepository> userRepositoryProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.miteFenRepositoryProvider = miteFenRepositoryProvider;
        this.ineligibilityHelperProvider = ineligibilityHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }
    
    @Override
    public final Object get() {
        // Each call makes a fresh view model and queries every provider again, in constructor
        // order: error manager, error mapper, refund topic api, MiteFenRepository, then family
        // members repository. Whether instances are shared depends on each provider's scope.
        return new TimeSlotBookingViewModel(errorManagerProvider.get(), errorMapperProvider.get(), miteFenRepositoryProvider.get(), ineligibilityHelperProvider.get(), userRepositoryProvider.get());
    }
}
