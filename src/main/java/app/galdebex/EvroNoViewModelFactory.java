/*
 * Builds EvroNoViewModel for dependency injection from nine providers, one for each distinct
 * dependency type. The session store provider is read twice per build, once for each session
 * parameter of the view model. Both parameters therefore get whatever that provider returns on
 * each call: one shared object for a scoped binding, two separate objects for an unscoped one.
 */
package app.galdebex;

import app.common2.ResourceHelper;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import familymembers2.FamilyMembersColorsProvider;

import app.juniper.JuniperSessionStore;

import app.members.MemberListSource;

import app.evrono.EvroNoMapper;

import app.concealment.ConcealmentValidator;

import javax.inject.Provider;

/**
 * Each get() call builds a new EvroNoViewModel and pulls every dependency from its provider
 * at that moment.
 */
public final class EvroNoViewModelFactory implements Provider {
    public final Provider<ConcealmentValidator> concealmentHelperProvider;
    public final Provider<MemberListSource> evroNoRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> familyColorsProvider;
    public final Provider<EvroNoMapper> mapperProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<FamilyMembersRepository> userRepositoryProvider;
    public final Provider<JuniperSessionStore> sessionHolderProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;

    /**
     * Parameters are positional and their order differs from the field order, so any change here
     * has to keep the constructor's callers in step.
     */
    public EvroNoViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<FamilyMembersRepository> provider3, Provider<ResourceHelper> provider4, Provider<FamilyMembersColorsProvider> provider5, Provider<JuniperSessionStore> provider6, Provider<MemberListSource> provider7, Provider<EvroNoMapper> provider8, Provider<ConcealmentValidator> provider9) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.resourceProviderProvider = provider4;
        this.familyColorsProvider = provider5;
        this.sessionHolderProvider = provider6;
        this.evroNoRepositoryProvider = provider7;
        this.mapperProvider = provider8;
        this.concealmentHelperProvider = provider9;
    }

    @Override
    public final Object get() {
        // The tenth argument calls sessionHolderProvider.get() again, and that value fills the
        // view model's juniperSessionHolder parameter.
        return new EvroNoViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.userRepositoryProvider.get(), this.resourceProviderProvider.get(), this.familyColorsProvider.get(), this.sessionHolderProvider.get(), this.evroNoRepositoryProvider.get(), this.mapperProvider.get(), this.concealmentHelperProvider.get(), this.sessionHolderProvider.get());
    }
}
