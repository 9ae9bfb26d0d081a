/*
 * Builds EnglishReportViewModel instances for javax.inject from eight providers, one per
 * constructor argument. Every get() call takes a fresh value from each provider and returns a new
 * view model. The fields are declared in the constructor's own order, where errorManager and
 * errorMapper come last, after the API holder, file cache, colors provider, resource helper,
 * authenticated-user source and customer-info source. Any change to the view model's constructor
 * has to be mirrored in the provider list and in get().
 */
package appointments.englishreport;

import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetCustomerInfo;

import api.ApiHolder;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class EnglishReportViewModelFactory implements Provider {
    public final Provider<ApiHolder> apiClientProvider;
    public final Provider<TempFileCache> reportRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> memberInfoRepositoryProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<GetAuthenticatedUser> colorRepositoryProvider;
    public final Provider<GetCustomerInfo> memberColorUseCaseProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public EnglishReportViewModelFactory(Provider<ApiHolder> apiClientProvider, Provider<TempFileCache> reportRepositoryProvider, Provider<FamilyMembersColorsProvider> memberInfoRepositoryProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<GetAuthenticatedUser> colorRepositoryProvider, Provider<GetCustomerInfo> memberColorUseCaseProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.apiClientProvider = apiClientProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.memberInfoRepositoryProvider = memberInfoRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.colorRepositoryProvider = colorRepositoryProvider;
        this.memberColorUseCaseProvider = memberColorUseCaseProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public Object get() {
        // Returns Object since Provider is implemented raw, so callers cast to
        // EnglishReportViewModel. The view model constructor has no null checks, so a null from a
        // provider only fails later, when that dependency is used.
        return new EnglishReportViewModel(this.apiClientProvider.get(), this.reportRepositoryProvider.get(), this.memberInfoRepositoryProvider.get(), this.resourceProviderProvider.get(), this.colorRepositoryProvider.get(), this.memberColorUseCaseProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
