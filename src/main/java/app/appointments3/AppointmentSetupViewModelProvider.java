/*
 * Supplies new AppointmentSetupViewModel instances to the injection framework. It holds one
 * javax.inject Provider per constructor dependency. On each get call, it asks every provider for a
 * value and passes the values to the view model constructor in parameter order. Nothing is cached,
 * so each get yields a fresh view model built from whatever the providers return at that moment.
 */
package app.appointments3;

import app.appointments.tracking.CalendarLogPaths;
import app.bubbles3.BubblesDataHolder;
import app.common2.ResourceHelper;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import app.featuretoggles.FeatureToggleChecker;
import app.juniper.JuniperSessionStore;
import app.mapper.VisitTypeMapper;
import app.vaccination.EligibilityChecker;
import appointment.BubblesFinder;
import appointments.service.AppointmentService;
import data.cache.ResultStore;
import errordialog.ErrorManager;
import member.remarks.MemberRemarksFetcher;
import javax.inject.Provider;

public final class AppointmentSetupViewModelProvider implements Provider {
    /**
     * One provider per dependency. Each is read on every get, so a provider that returns a new
     * object gives each view model its own instance.
     */
    public final Provider<ResourceHelper> repository;
    public final Provider<AppointmentService> visitTypeRepository;
    public final Provider<FamilyMembersRepository> analyticsTracker;
    public final Provider<MemberRemarksFetcher> resourceProvider;
    public final Provider<CalendarLogPaths> visitTypeProvider;
    public final Provider<EligibilityChecker> fluEligibilityRepository;
    public final Provider<ErrorManager> errorManager;
    public final Provider<ErrorMapper> errorMapper;
    public final Provider<JuniperSessionStore> featureFlags;
    public final Provider<BubblesDataHolder> bubblesDataHolder;
    public final Provider<BubblesFinder> sessionStore;
    public final Provider<VisitTypeMapper> visitTypeMapper;
    public final Provider<ResultStore> eligibilityRepository;
    public final Provider<FeatureToggleChecker> userPermissions;

    /**
     * Stores the providers without calling them, so no dependency is created before get is called.
     */
    public AppointmentSetupViewModelProvider(Provider<ResourceHelper> repository, Provider<AppointmentService> visitTypeRepository, Provider<FamilyMembersRepository> analyticsTracker, Provider<MemberRemarksFetcher> resourceProvider, Provider<CalendarLogPaths> visitTypeProvider, Provider<EligibilityChecker> fluEligibilityRepository, Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper, Provider<JuniperSessionStore> featureFlags, Provider<BubblesDataHolder> bubblesDataHolder, Provider<BubblesFinder> sessionStore, Provider<VisitTypeMapper> visitTypeMapper, Provider<ResultStore> eligibilityRepository, Provider<FeatureToggleChecker> userPermissions) {
        this.repository = repository;
        this.visitTypeRepository = visitTypeRepository;
        this.analyticsTracker = analyticsTracker;
        this.resourceProvider = resourceProvider;
        this.visitTypeProvider = visitTypeProvider;
        this.fluEligibilityRepository = fluEligibilityRepository;
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
        this.featureFlags = featureFlags;
        this.bubblesDataHolder = bubblesDataHolder;
        this.sessionStore = sessionStore;
        this.visitTypeMapper = visitTypeMapper;
        this.eligibilityRepository = eligibilityRepository;
        this.userPermissions = userPermissions;
    }

    @Override
    public final Object get() {
        // Calls every provider once per get. errorManager and errorMapper reach the
        // StatusViewModel superclass through the constructor. The raw Provider type means callers
        // receive Object and must cast it.
        return new AppointmentSetupViewModel(this.repository.get(), this.visitTypeRepository.get(), this.analyticsTracker.get(), this.resourceProvider.get(), this.visitTypeProvider.get(), this.fluEligibilityRepository.get(), this.errorManager.get(), this.errorMapper.get(), this.featureFlags.get(), this.bubblesDataHolder.get(), this.sessionStore.get(), this.visitTypeMapper.get(), this.eligibilityRepository.get(), this.userPermissions.get());
    }
}
