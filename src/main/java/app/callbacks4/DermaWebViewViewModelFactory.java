package app.callbacks4;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Each get() creates a new DermaWebViewViewModel, with nothing cached.
 */
public final class DermaWebViewViewModelFactory implements qf0.a_2 {

    public final qf0.a_2<ErrorManager> errorManagerProvider;
    public final qf0.a_2<ErrorMapper> errorMapperProvider;

    public DermaWebViewViewModelFactory(final qf0.a_2<ErrorManager> errorManagerProvider,
                                        final qf0.a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow constructor order: error manager first, then error mapper.
        return new DermaWebViewViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
