package app.di;

import app.doctormappers.DoctorDetailsMapper;
import app.doctormappers.DoctorListMapper;
import app.doctormappers.DoctorMapper;
import doctors.DoctorRepository;
import familymembers2.GetAuthenticatedUser;

import java.util.Objects;

/**
 * Makes a new DoctorRepository on every get(). The constructor receives the ProviderApi,
 * DoctorMapper, DoctorListMapper, DoctorDetailsMapper and GetAuthenticatedUser in that order,
 * matching the provider fields.
 */
public final class DoctorRepositoryFactory implements qf0.a_2 {
    public final HttpModule module;
    public final qf0.a_2<app.providers.ProviderApi> firstProvider;
    public final qf0.a_2<DoctorMapper> secondProvider;
    public final qf0.a_2<DoctorListMapper> thirdProvider;
    public final qf0.a_2<DoctorDetailsMapper> fourthProvider;
    public final qf0.a_2<GetAuthenticatedUser> fifthProvider;

    public DoctorRepositoryFactory(HttpModule httpModule, qf0.a_2<app.providers.ProviderApi> firstProvider, qf0.a_2<DoctorMapper> secondProvider, qf0.a_2<DoctorListMapper> thirdProvider, qf0.a_2<DoctorDetailsMapper> fourthProvider, qf0.a_2<GetAuthenticatedUser> fifthProvider) {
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
