/*
 * Assembles a BrireRaRepository from an AssociatedDoctorService and two mappers, each fetched from
 * its provider on every get().
 */
package app.di;

import service.AssociatedDoctorService;
import doctor.association.BrireRaRepository;
import mapper.ChangeAssociatedDoctorMapper;
import mapper.AssociatedDoctorMapper;

import java.util.Objects;
import javax.inject.Provider;

/**
 * Makes a new BrireRaRepository on every get(). The module is used only in the null
 * check.
 */
public final class BrireRaRepositoryFactory implements Provider {
    public final HttpModule module;
    public final Provider<AssociatedDoctorService> sourceProvider;
    public final Provider<ChangeAssociatedDoctorMapper> formatProvider;
    public final Provider<AssociatedDoctorMapper> limitProvider;

    public BrireRaRepositoryFactory(HttpModule httpModule, Provider<AssociatedDoctorService> sourceProvider, Provider<ChangeAssociatedDoctorMapper> formatProvider, Provider<AssociatedDoctorMapper> limitProvider) {
        this.module = httpModule;
        this.sourceProvider = sourceProvider;
        this.formatProvider = formatProvider;
        this.limitProvider = limitProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        HttpModule httpModule = this.module;
        // All three providers are read before the module check, so they have run even when a null
        // module then throws.
        AssociatedDoctorService doctorApi = this.sourceProvider.get();
        ChangeAssociatedDoctorMapper formatter = this.formatProvider.get();
        AssociatedDoctorMapper limiter = this.limitProvider.get();
        Objects.requireNonNull(httpModule);
        // The constructor order is service, then ChangeAssociatedDoctorMapper (held in formatter),
        // then AssociatedDoctorMapper (held in limiter).
        return new BrireRaRepository(doctorApi, formatter, limiter);
    }
}
