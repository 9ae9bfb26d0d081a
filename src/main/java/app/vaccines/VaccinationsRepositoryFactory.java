package app.vaccines;

import app.vaccines.mapping.CoronaVaccineEligibilityMapper;
import app.vaccines.mapping.FluVaccineEligibilityMapper;
import app.vaccines.mapping.MemberVaccinationsGroupMapper;
import app.vaccines.mapping.VaccinationsDetailsMapper;

import vaccines.VaccinesApi;

/**
 * Builds a new VaccinationsRepository on every get(), asking each provider again.
 */
public final class VaccinationsRepositoryFactory implements qf0.a_2 {

    public final qf0.a_2<FluVaccineEligibilityMapper> mapperProvider;

    public final qf0.a_2<CoronaVaccineEligibilityMapper> coronaEligibilityMapperProvider;

    public final qf0.a_2<MemberVaccinationsGroupMapper> groupedMapperProvider;

    public final qf0.a_2<VaccinesApi> serviceProvider;

    public final qf0.a_2<VaccinationsDetailsMapper> detailsMapperProvider;

    /**
     * Takes the service first, then the flu, corona, grouped and details mappers. get() passes
     * them on in that order, which must match the repository constructor's parameter order.
     */
    public VaccinationsRepositoryFactory(
            qf0.a_2<VaccinesApi> serviceProvider,
            qf0.a_2<FluVaccineEligibilityMapper> mapperProvider,
            qf0.a_2<CoronaVaccineEligibilityMapper> coronaEligibilityMapperProvider,
            qf0.a_2<MemberVaccinationsGroupMapper> groupedMapperProvider,
            qf0.a_2<VaccinationsDetailsMapper> detailsMapperProvider) {
        this.serviceProvider = serviceProvider;
        this.mapperProvider = mapperProvider;
        this.coronaEligibilityMapperProvider = coronaEligibilityMapperProvider;
        this.groupedMapperProvider = groupedMapperProvider;
        this.detailsMapperProvider = detailsMapperProvider;
    }

    @Override
    public final Object get() {
        return new VaccinationsRepository(this.serviceProvider.get(), this.mapperProvider.get(), this.coronaEligibilityMapperProvider.get(), this.groupedMapperProvider.get(), this.detailsMapperProvider.get());
    }
}
