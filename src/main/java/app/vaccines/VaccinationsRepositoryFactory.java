/*
 * Injection provider that builds a new VaccinationsRepository on each get call. It resolves the
 * service and the four mappers at that moment and passes them in the constructor's order: service,
 * flu eligibility mapper, corona eligibility mapper, grouped vaccinations mapper, details mapper.
 * The mapper types all differ, so the compiler rejects a swap between them.
 */
package app.vaccines;

import app.vaccines.mapping.CoronaVaccineEligibilityMapper;
import app.vaccines.mapping.FluVaccineEligibilityMapper;
import app.vaccines.mapping.MemberVaccinationsGroupMapper;
import app.vaccines.mapping.VaccinationsDetailsMapper;

import vaccines.VaccinesApi;
import javax.inject.Provider;

public final class VaccinationsRepositoryFactory implements Provider {

    public final Provider<FluVaccineEligibilityMapper> mapperProvider;

    public final Provider<CoronaVaccineEligibilityMapper> coronaEligibilityMapperProvider;

    public final Provider<MemberVaccinationsGroupMapper> groupedMapperProvider;

    public final Provider<VaccinesApi> serviceProvider;

    public final Provider<VaccinationsDetailsMapper> detailsMapperProvider;

    public VaccinationsRepositoryFactory(
            Provider<VaccinesApi> serviceProvider,
            Provider<FluVaccineEligibilityMapper> mapperProvider,
            Provider<CoronaVaccineEligibilityMapper> coronaEligibilityMapperProvider,
            Provider<MemberVaccinationsGroupMapper> groupedMapperProvider,
            Provider<VaccinationsDetailsMapper> detailsMapperProvider) {
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
        this.coronaEligibilityMapperProvider = coronaEligibilityMapperProvider;
        this.groupedMapperProvider = groupedMapperProvider;
        this.detailsMapperProvider = detailsMapperProvider;
    }

    @Override
    public final Object get() {
        // Resolving the providers here rather than in the constructor gives each repository
        // whatever instances the providers hand out when it is created.
        return new VaccinationsRepository(this.serviceProvider.get(), this.mapperProvider.get(), this.coronaEligibilityMapperProvider.get(), this.groupedMapperProvider.get(), this.detailsMapperProvider.get());
    }
}
