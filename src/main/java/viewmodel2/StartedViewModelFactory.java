package viewmodel2;

import di.InstanceProvider;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

public final class StartedViewModelFactory implements InstanceProvider {
    public final InstanceProvider<ErrorManager> firstProvider;
    public final InstanceProvider<ErrorMapper> secondProvider;

    public StartedViewModelFactory(InstanceProvider<ErrorManager> firstProvider,
                                   InstanceProvider<ErrorMapper> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new view model and asks both providers again for their dependencies.
        return new StartedViewModel(firstProvider.get(), secondProvider.get());
    }
}
