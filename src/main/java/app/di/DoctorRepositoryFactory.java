/*
 * Assembles a DoctorRepository from a ProviderApi, three doctor mappers and a
 * GetAuthenticatedUser. Each is read from its provider on every get().
 */
package app.di;

import doctormappers.DoctorHistoryMapper;
import doctormappers.DoctorEntityMapper;
import doctormappers.DoctorNameEntityMapper;
import doctors.DoctorRepository;
import familymembers2.GetAuthenticatedUser;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Makes a new DoctorRepository on every get(). The constructor receives the ProviderApi,
 * DoctorNameEntityMapper, DoctorEntityMapper, DoctorHistoryMapper and GetAuthenticatedUser in that order,
 * matching the provider fields.
 */
public final class DoctorRepositoryFactory implements Provider {
    public final HttpModule module;
    public final Provider<app.providers.ProviderApi> firstProvider;
    public final Provider<DoctorNameEntityMapper> secondProvider;
    public final Provider<DoctorEntityMapper> thirdProvider;
    public final Provider<DoctorHistoryMapper> fourthProvider;
    public final Provider<GetAuthenticatedUser> fifthProvider;

    public DoctorRepositoryFactory(HttpModule httpModule, Provider<app.providers.ProviderApi> firstProvider, Provider<DoctorNameEntityMapper> secondProvider, Provider<DoctorEntityMapper> thirdProvider, Provider<DoctorHistoryMapper> fourthProvider, Provider<GetAuthenticatedUser> fifthProvider) {
        this.module = httpModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        HttpModule httpModule = this.module;
        app.providers.ProviderApi providerApi = this.firstProvider.get();
        // The local names differ from the types they hold: doctorMapper holds the
        // DoctorNameEntityMapper, doctorListMapper the DoctorEntityMapper, and doctorDetailsMapper
        // the DoctorHistoryMapper.
        DoctorNameEntityMapper doctorMapper = this.secondProvider.get();
        DoctorEntityMapper doctorListMapper = this.thirdProvider.get();
        DoctorHistoryMapper doctorDetailsMapper = this.fourthProvider.get();
        GetAuthenticatedUser getAuthenticatedUser = this.fifthProvider.get();
        // All five providers have already been called by the time a null module throws here.
        Objects.requireNonNull(httpModule);
        // If the DoctorRepository constructor changes, keep this argument order in step with it.
        return new DoctorRepository(providerApi, doctorMapper, doctorListMapper, doctorDetailsMapper, getAuthenticatedUser);
    }
}
