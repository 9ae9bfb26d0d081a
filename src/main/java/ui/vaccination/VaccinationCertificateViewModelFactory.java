/*
 * Dependency-injection provider that builds a new VaccinationCertificateViewModel on every get
 * call. Its constructor takes the four providers in the order error manager, error mapper,
 * repository, file cache, matching the view model's constructor.
 */
package ui.vaccination;

import app.common2.TempFileCache;
import app.vaccines.VaccinationsRepository;
import errordialog.ErrorManager;
import javax.inject.Provider;
import errormapping.ErrorMapper;
public final class VaccinationCertificateViewModelFactory implements Provider {
    public final Provider<TempFileCache> filesUtilProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<VaccinationsRepository> vaccinationsRepositoryProvider;

    public VaccinationCertificateViewModelFactory(Provider<ErrorManager> provider, Provider<ErrorMapper> provider2, Provider<VaccinationsRepository> provider3, Provider<TempFileCache> provider4) {
        this.errorManagerProvider = provider;
        this.errorMapperProvider = provider2;
        this.vaccinationsRepositoryProvider = provider3;
        this.filesUtilProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each provider is queried on every call, so each view model gets whatever instances the
        // providers return at that moment.
        return new VaccinationCertificateViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get(), this.vaccinationsRepositoryProvider.get(), this.filesUtilProvider.get());
    }
}
