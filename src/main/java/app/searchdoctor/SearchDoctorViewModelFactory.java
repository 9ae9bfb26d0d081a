package app.searchdoctor;

import errordialog.ErrorManager;

import dagger.internal.InstanceFactory;

import errormapping.ErrorMapper;
/**
 * Each get() builds a new SearchDoctorViewModel. Null checks on the dependencies happen in its
 * constructor.
 */
public final class SearchDoctorViewModelFactory implements InstanceFactory {
    public final InstanceFactory<ErrorManager> errorManagerProvider;
    public final InstanceFactory<ErrorMapper> errorMapperProvider;

    public SearchDoctorViewModelFactory(InstanceFactory<ErrorManager> errorManagerProvider, InstanceFactory<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public Object get() {
        return new SearchDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
