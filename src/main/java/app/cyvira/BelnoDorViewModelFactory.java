/*
 * Builds a BelnoDorViewModel from six injected providers, one per constructor argument. Each get
 * call asks every provider for its value and constructs a new view model, so whether dependencies
 * are shared depends on the providers.
 */
package app.cyvira;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import javax.inject.Provider;
import member.remarks.MemberRemarksFetcher;
import servertime.ServerTimeHolder;

/**
 * Factory for {@link BelnoDorViewModel}.
 */
public final class BelnoDorViewModelFactory implements Provider {

    /**
     * The providers themselves are kept rather than their values, so nothing is resolved until get
     * is called.
     */
    public final Provider<FamilyMembersRepository> customerRepositoryProvider;
    public final Provider<FamilyMembersColorsProvider> dataSourceProvider;
    public final Provider<MemberRemarksFetcher> toolbarModelProvider;
    public final Provider<ServerTimeHolder> trackerProvider;
    public final Provider<ErrorManager> schedulerProvider;
    public final Provider<ErrorMapper> navigatorProvider;

    public BelnoDorViewModelFactory(Provider<FamilyMembersRepository> customerRepositoryProvider,
                                        Provider<FamilyMembersColorsProvider> dataSourceProvider,
                                        Provider<MemberRemarksFetcher> toolbarModelProvider,
                                        Provider<ServerTimeHolder> trackerProvider,
                                        Provider<ErrorManager> schedulerProvider,
                                        Provider<ErrorMapper> navigatorProvider) {
        super();
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.toolbarModelProvider = toolbarModelProvider;
        this.trackerProvider = trackerProvider;
        this.schedulerProvider = schedulerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the view model constructor: repository, colors provider,
        // remarks fetcher, server time holder, error manager, error mapper.
        return new BelnoDorViewModel(
                customerRepositoryProvider.get(), dataSourceProvider.get(),
                toolbarModelProvider.get(), trackerProvider.get(),
                schedulerProvider.get(), navigatorProvider.get());
    }

}
