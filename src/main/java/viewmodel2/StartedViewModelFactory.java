package viewmodel2;

import dagger.internal.InstanceFactory;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class StartedViewModelFactory implements InstanceFactory {
    public final InstanceFactory<ErrorManager> firstProvider;
    public final InstanceFactory<ErrorMapper> secondProvider;

    public StartedViewModelFactory(InstanceFactory<ErrorManager> firstProvider,
                                   InstanceFactory<ErrorMapper> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new view model and asks both providers again for their dependencies.
        return new StartedViewModel(firstProvider.get(), secondProvider.get());
    }
}
