package priterix.di;

import datasources.DigitalCardDataSource;
import datasources.ServiceGuideIndicationDataSource;

import familymembers2.FamilyMembersWithColorsUseCase;

import javax.inject.Provider;

/**
 * Provider that builds a new PriteRixDependencies on every get() call and caches nothing.
 */
public final class PriteRixDependenciesFactory implements Provider {
    public final Provider<DigitalCardDataSource> priteRixDataSourceProvider;
    public final Provider<ServiceGuideIndicationDataSource> pelriTixIndicationDataSourceProvider;
    public final Provider<FamilyMembersWithColorsUseCase> getAuthenticatedUserFamilyMembersInfoAndColorProvider;

    /**
     * The providers are stored without checks. A null value they supply is rejected only later, by
     * the PriteRixDependencies constructor.
     */
    public PriteRixDependenciesFactory(Provider<DigitalCardDataSource> priteRixDataSourceProvider, Provider<ServiceGuideIndicationDataSource> pelriTixIndicationDataSourceProvider, Provider<FamilyMembersWithColorsUseCase> getAuthenticatedUserFamilyMembersInfoAndColorProvider) {
        this.priteRixDataSourceProvider = priteRixDataSourceProvider;
        this.pelriTixIndicationDataSourceProvider = pelriTixIndicationDataSourceProvider;
        this.getAuthenticatedUserFamilyMembersInfoAndColorProvider = getAuthenticatedUserFamilyMembersInfoAndColorProvider;
    }

    @Override // inject.Provider
    public final Object get() {
        // Each call pulls one value from every provider, in constructor order.
        return new PriteRixDependencies(this.priteRixDataSourceProvider.get(), this.pelriTixIndicationDataSourceProvider.get(), this.getAuthenticatedUserFamilyMembersInfoAndColorProvider.get());
    }
}
