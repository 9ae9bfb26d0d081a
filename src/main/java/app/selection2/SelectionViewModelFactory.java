package app.selection2;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import qf0.a_2;

/**
 * Each get() creates a new SelectionViewModel, reading the error manager and mapper from their
 * providers at that call.
 */
public final class SelectionViewModelFactory implements a_2 {
    public final a_2<ErrorManager> errorManagerProvider;
    public final a_2<ErrorMapper> errorMapperProvider;

    public SelectionViewModelFactory(a_2<ErrorManager> errorManagerProvider, a_2<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        return new SelectionViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
