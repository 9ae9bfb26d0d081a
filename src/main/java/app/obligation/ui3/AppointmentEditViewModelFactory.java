/*
 * Builds a new AppointmentEditViewModel on each get() call, asking each of the seven injected
 * providers for its value at that moment rather than when the factory is created. The factory
 * holds nothing but those providers, and its result is typed as Object, so callers cast it to the
 * view model type.
 */
package app.obligation.ui3;

import app.common2.ResourceHelper;
import app.family.FamilyMembersRepository;
import app.obligations.ObligationsDataSource;
import app.obligations.mapper.PreferredEditInstitutesMapper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;

/**
 * Factory to create [AppointmentEditViewModel].
 */
public final class AppointmentEditViewModelFactory implements Provider<Object> {

    /**
     * Each provider is queried once per get(), so a provider that hands out new objects gives each
     * view model its own dependency.
     */
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ObligationsDataSource> obligationsRepositoryProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> familyMembersColorsProvider;
    public final Provider<ResourceHelper> resourceProvider;
    public final Provider<PreferredEditInstitutesMapper> preferredEditProvidersMapperProvider;

    public AppointmentEditViewModelFactory(
            Provider<ErrorManager> errorManagerProvider,
            Provider<ErrorMapper> errorMapperProvider,
            Provider<ObligationsDataSource> obligationsRepositoryProvider,
            Provider<FamilyMembersRepository> userRepositoryProvider,
            Provider<FamilyMembersColorsProvider> familyMembersColorsProvider,
            Provider<ResourceHelper> resourceProvider,
            Provider<PreferredEditInstitutesMapper> preferredEditProvidersMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.obligationsRepositoryProvider = obligationsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.preferredEditProvidersMapperProvider = preferredEditProvidersMapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's order; the mapper provider feeds the last parameter,
        // which the view model keeps as providersMapper.
        return new AppointmentEditViewModel(
                errorManagerProvider.get(),
                errorMapperProvider.get(),
                obligationsRepositoryProvider.get(),
                userRepositoryProvider.get(),
                familyMembersColorsProvider.get(),
                resourceProvider.get(),
                preferredEditProvidersMapperProvider.get());
    }
}
