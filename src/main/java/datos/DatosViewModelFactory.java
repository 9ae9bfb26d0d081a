/*
 * Builds a new DatosViewModel on each get() from a repository, an error manager and an error
 * mapper taken from three injected Providers. Nothing is cached, so each call yields a separate
 * view model.
 */
package datos;

import errormapping.ErrorMapper;
import errordialog.ErrorManager;
import javax.inject.Provider;
import repository.DatosRepository;

public final class DatosViewModelFactory implements Provider {
    public final Provider<DatosRepository> datosRepositoryProvider;
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;

    public DatosViewModelFactory(Provider<DatosRepository> provider, Provider<ErrorManager> provider2, Provider<ErrorMapper> provider3) {
        this.datosRepositoryProvider = provider;
        this.errorManagerProvider = provider2;
        this.errorMapperProvider = provider3;
    }

    @Override
    public final Object get() {
        return new DatosViewModel(this.datosRepositoryProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
