package app.di;

import app.doctormappers.DoctorDetailsMapper;
import app.doctormappers.DoctorListMapper;
import app.doctormappers.DoctorMapper;
import doctors.DoctorRepository;
import familymembers2.GetAuthenticatedUser;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Makes a new DoctorRepository on every get(). The constructor receives the ProviderApi,
 * DoctorMapper, DoctorListMapper, DoctorDetailsMapper and GetAuthenticatedUser in that order,
 * matching the provider fields.
 */
public final class DoctorRepositoryFactory implements Provider {
    public final HttpModule module;
    public final Provider<app.providers.ProviderApi> firstProvider;
    public final Provider<DoctorMapper> secondProvider;
    public final Provider<DoctorListMapper> thirdProvider;
    public final Provider<DoctorDetailsMapper> fourthProvider;
    public final Provider<GetAuthenticatedUser> fifthProvider;

    public DoctorRepositoryFactory(HttpModule httpModule, Provider<app.providers.ProviderApi> firstProvider, Provider<DoctorMapper> secondProvider, Provider<DoctorListMapper> thirdProvider, Provider<DoctorDetailsMapper> fourthProvider, Provider<GetAuthenticatedUser> fifthProvider) {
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
        DoctorMapper doctorMapper = this.secondProvider.get();
        DoctorListMapper doctorListMapper = this.thirdProvider.get();
        DoctorDetailsMapper doctorDetailsMapper = this.fourthProvider.get();
        GetAuthenticatedUser getAuthenticatedUser = this.fifthProvider.get();
        // All five providers have run by the time a null module throws. None of their results is
        // null-checked before the constructor.
        Objects.requireNonNull(httpModule);
        DoctorRepository doctorRepository = new DoctorRepository(providerApi, doctorMapper, doctorListMapper, doctorDetailsMapper, getAuthenticatedUser);
        return doctorRepository;
    }
}
