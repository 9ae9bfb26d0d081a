/*
 * Injection provider holding one Provider per VisitSummaryViewModel dependency. The constructor
 * only stores them, so no dependency is resolved until get runs.
 */
package app.visitsummary2;

import app.featuretoggles.RemoteFeatureToggles;

import app.documents.DocumentRepository;
import appointments.service.AppointmentService;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import javax.inject.Provider;

import app.member3.MemberRepository;

import app.preferences.PreferencesRepository;

import settings.SettingsRepository;

import visitsummarydata.VisitSummaryRepository;

/**
 * Creates a new VisitSummaryViewModel on every get(), taking one fresh value from each of the
 * nine providers.
 */
public final class VisitSummaryViewModel_Factory implements Provider {
    /**
     * Each provider is stored as given with no null check, so a null provider fails only when get
     * calls it.
     */
    public final Provider<MemberRepository> memberRepositoryProvider;
    public final Provider<DocumentRepository> documentRepositoryProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<VisitSummaryRepository> visitSummaryRepositoryProvider;
    public final Provider<RemoteFeatureToggles> remoteConfigProvider;
    /**
     * baseProvider and settingsProvider supply the ErrorManager and ErrorMapper that the view
     * model passes to BaseViewModel's constructor.
     */
    public final Provider<ErrorManager> baseProvider;
    public final Provider<ErrorMapper> settingsProvider;
    public final Provider<PreferencesRepository> preferencesRepositoryProvider;
    /**
     * Supplies the AppointmentService that becomes the view model's objectRepository field.
     */
    public final Provider<AppointmentService> objectRepositoryProvider;

    /**
     * Parameters follow the view model constructor's order, so whoever wires this factory passes
     * the providers in that same order.
     */
    public VisitSummaryViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
                                         Provider<DocumentRepository> documentRepositoryProvider,
                                         Provider<SettingsRepository> settingsRepositoryProvider,
                                         Provider<VisitSummaryRepository> visitSummaryRepositoryProvider,
                                         Provider<RemoteFeatureToggles> remoteConfigProvider,
                                         Provider<ErrorManager> baseProvider, Provider<ErrorMapper> settingsProvider,
                                         Provider<PreferencesRepository> preferencesRepositoryProvider,
                                         Provider<AppointmentService> objectRepositoryProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.visitSummaryRepositoryProvider = visitSummaryRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.baseProvider = baseProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.objectRepositoryProvider = objectRepositoryProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented, so callers must cast the result
     * to VisitSummaryViewModel.
     */
    @Override
    public final Object get() {
        // Arguments follow the constructor's parameter order. All nine types differ, so swapping
        // any two fails to compile.
        return new VisitSummaryViewModel(memberRepositoryProvider.get(), documentRepositoryProvider.get(),
                settingsRepositoryProvider.get(), visitSummaryRepositoryProvider.get(), remoteConfigProvider.get(),
                baseProvider.get(), settingsProvider.get(), preferencesRepositoryProvider.get(), objectRepositoryProvider.get());
    }
}
