/*
 * Dependency injection provider for ZenteRiaViewModel. It holds nine providers and resolves all
 * nine on each get call, in field order. Only six of them reach the constructor, in the order
 * repository, error manager, remarks fetcher, error mapper, authenticated user, family members
 * repository. The resource helper, callback registry and customer info providers are still asked
 * on every call, so their get runs each time even though the values are dropped.
 */
package app.norvifen;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserCustomerInfo;

import callbacks.CallbackRegistry;

import app.common2.ResourceHelper;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import app.family.FamilyMembersRepository;

import javax.inject.Provider;

import registrationrepo.BabyRegistrationRepository;

import member.remarks.MemberRemarksFetcher;

/**
 * Builds a new ZenteRiaViewModel on every get() call and never reuses an instance.
 */
public final class ZenteRiaViewModelFactory implements Provider {
    /**
     * Filled in constructor parameter order, where provider2 is the resource helper and not the
     * error manager, so providers wired by hand must follow that order.
     */
    public final Provider<BabyRegistrationRepository> repositoryProvider;
    public final Provider<ResourceHelper> resourceHelperProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<MemberRemarksFetcher> memberRemarksFetcherProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    /**
     * Resolved in get but not passed on; ZenteRiaViewModel takes no callback registry.
     */
    public final Provider<CallbackRegistry> callbackRegistryProvider;
    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;
    public final Provider<FamilyMembersRepository> familyMembersRepositoryProvider;
    /**
     * Also resolved and dropped; the view model reads customer info from SignedInCustomer.info
     * instead.
     */
    public final Provider<GetAuthenticatedUserCustomerInfo> getAuthenticatedUserCustomerInfoProvider;

    public ZenteRiaViewModelFactory(Provider<BabyRegistrationRepository> provider, Provider<ResourceHelper> provider2, Provider<ErrorManager> provider3, Provider<MemberRemarksFetcher> provider4, Provider<ErrorMapper> provider5, Provider<CallbackRegistry> provider6, Provider<GetAuthenticatedUser> provider7, Provider<FamilyMembersRepository> provider8, Provider<GetAuthenticatedUserCustomerInfo> provider9) {
        this.repositoryProvider = provider;
        this.resourceHelperProvider = provider2;
        this.errorManagerProvider = provider3;
        this.memberRemarksFetcherProvider = provider4;
        this.errorMapperProvider = provider5;
        this.callbackRegistryProvider = provider6;
        this.getAuthenticatedUserProvider = provider7;
        this.familyMembersRepositoryProvider = provider8;
        this.getAuthenticatedUserCustomerInfoProvider = provider9;
    }

    @Override
    public final Object get() {
        // Every provider is resolved, including the ones the view model does not take
        BabyRegistrationRepository repository = this.repositoryProvider.get();
        ResourceHelper resourceHelper = this.resourceHelperProvider.get();
        ErrorManager errorManager = this.errorManagerProvider.get();
        MemberRemarksFetcher memberRemarksFetcher = this.memberRemarksFetcherProvider.get();
        ErrorMapper errorMapper = this.errorMapperProvider.get();
        CallbackRegistry callbackRegistry = this.callbackRegistryProvider.get();
        GetAuthenticatedUser getAuthenticatedUser = this.getAuthenticatedUserProvider.get();
        FamilyMembersRepository familyMembersRepository = this.familyMembersRepositoryProvider.get();
        GetAuthenticatedUserCustomerInfo getAuthenticatedUserCustomerInfo = this.getAuthenticatedUserCustomerInfoProvider.get();
        // The constructor order differs from the field order: the error manager comes second and
        // the remarks fetcher third, matching ZenteRiaViewModel's parameters.
        return new ZenteRiaViewModel(repository, errorManager, memberRemarksFetcher, errorMapper, getAuthenticatedUser, familyMembersRepository);
    }
}
