/*
 * Dependency provider whose get() builds a new TytoEmailConfirmationViewModel, not a
 * FamilyMembersViewModel. It takes one value from each of its eight providers per call. The values
 * are passed by position, so the order in get() must follow that view model's constructor.
 */
package app.family3;

import app.customer.CustomerRepository;

import app.updatedetails.UpdateDetailsRemoteDataSource;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserCustomerInfo;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;

import javax.inject.Provider;

import app.validation3.EmailValidator;

public final class FamilyMembersViewModelFactory implements Provider {

    public final Provider<ErrorManager> errorManagerProvider;

    public final Provider<ErrorMapper> errorMapperProvider;

    public final Provider<CustomerRepository> customerRepositoryProvider;

    public final Provider<UpdateDetailsRemoteDataSource> updateDetailsRemoteDataSourceProvider;

    public final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

    public final Provider<GetAuthenticatedUserFamilyMembersInfo> getAuthenticatedUserFamilyMembersInfoProvider;

    public final Provider<GetAuthenticatedUserCustomerInfo> getAuthenticatedUserCustomerInfoProvider;

    public final Provider<EmailValidator> emailValidatorProvider;

    /**
     * Each provider is only stored here; nothing is fetched until get() runs, so building this
     * factory creates no dependency.
     */
    public FamilyMembersViewModelFactory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<CustomerRepository> customerRepositoryProvider, Provider<UpdateDetailsRemoteDataSource> updateDetailsRemoteDataSourceProvider, Provider<GetAuthenticatedUser> getAuthenticatedUserProvider, Provider<GetAuthenticatedUserFamilyMembersInfo> getAuthenticatedUserFamilyMembersInfoProvider, Provider<GetAuthenticatedUserCustomerInfo> getAuthenticatedUserCustomerInfoProvider, Provider<EmailValidator> emailValidatorProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.updateDetailsRemoteDataSourceProvider = updateDetailsRemoteDataSourceProvider;
        this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
        this.getAuthenticatedUserFamilyMembersInfoProvider = getAuthenticatedUserFamilyMembersInfoProvider;
        this.getAuthenticatedUserCustomerInfoProvider = getAuthenticatedUserCustomerInfoProvider;
        this.emailValidatorProvider = emailValidatorProvider;
    }

    @Override
    public Object get() {
        // Every get() asks each provider again, so whether two view models share a dependency
        // depends on how that provider hands out instances.
        return new TytoEmailConfirmationViewModel(errorManagerProvider.get(),
                errorMapperProvider.get(),
                customerRepositoryProvider.get(),
                updateDetailsRemoteDataSourceProvider.get(),
                getAuthenticatedUserProvider.get(),
                getAuthenticatedUserFamilyMembersInfoProvider.get(),
                getAuthenticatedUserCustomerInfoProvider.get(),
                emailValidatorProvider.get());
    }
}
