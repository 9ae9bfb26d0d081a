/*
 * Builds RefundRequestViewModel for javax.inject-style injection. It holds one Provider for each
 * constructor dependency and resolves them only when get runs.
 */
package app.refund2;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;

import javax.inject.Provider;

import errormapping.ErrorMapper;
import app.refundrequest.RefundTopicRepository;

import app.common2.ResourceHelper;

import app.refundrequest2.TopicSorter;

public final class RefundRequestViewModel_Factory implements Provider {
    public final Provider<GetAuthenticatedUser> authenticatedUserProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ResourceHelper> resourceProviderProvider;
    public final Provider<RefundTopicRepository> refundRequestRepositoryProvider;
    public final Provider<TopicSorter> topicsSortingMapperProvider;

    public RefundRequestViewModel_Factory(Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<RefundTopicRepository> refundRequestRepositoryProvider, Provider<GetAuthenticatedUser> authenticatedUserProvider, Provider<ResourceHelper> resourceProviderProvider, Provider<TopicSorter> topicsSortingMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.refundRequestRepositoryProvider = refundRequestRepositoryProvider;
        this.authenticatedUserProvider = authenticatedUserProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.topicsSortingMapperProvider = topicsSortingMapperProvider;
    }

    /**
     * Every call asks each provider again and returns a new view model. The arguments follow the
     * constructor's order: error manager, error mapper, topic repository, authenticated user,
     * resources, sorter. The topic fetch starts as soon as this constructor runs.
     */
    @Override
    public final Object get() {
        return new RefundRequestViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.refundRequestRepositoryProvider.get(), this.authenticatedUserProvider.get(), this.resourceProviderProvider.get(), this.topicsSortingMapperProvider.get());
    }
}
