package app.appointments3;

import app.appointments.tracking.CalendarLogPaths;
import app.bubbles3.BubblesDataHolder;
import app.common2.ResourceHelper;
import app.errors.ErrorMapper;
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

/**
 * Builds a new AppointmentSetupViewModel on every get. Each dependency is fetched from its
 * provider at that moment, not when this provider is constructed, so how long each dependency
 * lives is up to that provider. The fourteen dependency types all differ, so a swapped argument
 * fails to compile instead of wiring the wrong object. The arguments still have to follow the
 * constructor's parameter order when a dependency is added or removed.
 */
public final class AppointmentSetupViewModelProvider implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> repository;
    public final qf0.a_2<AppointmentService> visitTypeRepository;
    public final qf0.a_2<FamilyMembersRepository> analyticsTracker;
    public final qf0.a_2<MemberRemarksFetcher> resourceProvider;
    public final qf0.a_2<CalendarLogPaths> visitTypeProvider;
    public final qf0.a_2<EligibilityChecker> fluEligibilityRepository;
    public final qf0.a_2<ErrorManager> errorManager;
    public final qf0.a_2<ErrorMapper> errorMapper;
    public final qf0.a_2<JuniperSessionStore> featureFlags;
    public final qf0.a_2<BubblesDataHolder> bubblesDataHolder;
    public final qf0.a_2<BubblesFinder> sessionStore;
    public final qf0.a_2<VisitTypeMapper> visitTypeMapper;
    public final qf0.a_2<ResultStore> eligibilityRepository;
    public final qf0.a_2<FeatureToggleChecker> userPermissions;

    public AppointmentSetupViewModelProvider(qf0.a_2<ResourceHelper> repository, qf0.a_2<AppointmentService> visitTypeRepository, qf0.a_2<FamilyMembersRepository> analyticsTracker, qf0.a_2<MemberRemarksFetcher> resourceProvider, qf0.a_2<CalendarLogPaths> visitTypeProvider, qf0.a_2<EligibilityChecker> fluEligibilityRepository, qf0.a_2<ErrorManager> errorManager, qf0.a_2<ErrorMapper> errorMapper, qf0.a_2<JuniperSessionStore> featureFlags, qf0.a_2<BubblesDataHolder> bubblesDataHolder, qf0.a_2<BubblesFinder> sessionStore, qf0.a_2<VisitTypeMapper> visitTypeMapper, qf0.a_2<ResultStore> eligibilityRepository, qf0.a_2<FeatureToggleChecker> userPermissions) {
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
        // The order here must match the AppointmentSetupViewModel constructor exactly, including
        // bubblesDataHolder between featureFlags and sessionStore.
        return new AppointmentSetupViewModel(this.repository.get(), this.visitTypeRepository.get(), this.analyticsTracker.get(), this.resourceProvider.get(), this.visitTypeProvider.get(), this.fluEligibilityRepository.get(), this.errorManager.get(), this.errorMapper.get(), this.featureFlags.get(), this.bubblesDataHolder.get(), this.sessionStore.get(), this.visitTypeMapper.get(), this.eligibilityRepository.get(), this.userPermissions.get());
    }
}
