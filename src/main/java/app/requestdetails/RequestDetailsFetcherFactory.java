/*
 * Builds a RequestDetailsFetcher from three injected providers, one for each constructor argument
 * the fetcher takes.
 */
package app.requestdetails;

import app.testresults.TestResultsRepository;

import app.timeline.arguments.TimelineArguments;

import javax.inject.Provider;

import session.bundle.ServiceBundle;

public final class RequestDetailsFetcherFactory implements Provider {
    public final Provider<TimelineArguments> apiServiceProvider;
    public final Provider<ServiceBundle> sessionStoreProvider;
    public final Provider<TestResultsRepository> settingsProvider;

    public RequestDetailsFetcherFactory(Provider<TimelineArguments> timelineArgumentsProvider, Provider<ServiceBundle> serviceBundleProvider, Provider<TestResultsRepository> testResultsRepositoryProvider) {
        this.apiServiceProvider = timelineArgumentsProvider;
        this.sessionStoreProvider = serviceBundleProvider;
        this.settingsProvider = testResultsRepositoryProvider;
    }

    /**
     * Each call asks every provider again, in order: arguments, bundle, repository. It returns a
     * fresh fetcher with no caching, so two calls give two instances. The return type is Object
     * because Provider is used raw.
     */
    @Override
    public final Object get() {
        TimelineArguments timelineArguments = this.apiServiceProvider.get();
        ServiceBundle serviceBundle = this.sessionStoreProvider.get();
        return new RequestDetailsFetcher(timelineArguments, serviceBundle, this.settingsProvider.get());
    }
}
