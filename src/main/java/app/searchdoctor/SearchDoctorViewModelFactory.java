package app.searchdoctor;

import errordialog.ErrorManager;

import di.InstanceProvider;

import errors.ErrorMapper;

/**
 * Each get() builds a new SearchDoctorViewModel. Null checks on the dependencies happen in its
 * constructor.
 */
public final class SearchDoctorViewModelFactory implements InstanceProvider {
    public final InstanceProvider<ErrorManager> errorManagerProvider;
    public final InstanceProvider<ErrorMapper> errorMapperProvider;

    public SearchDoctorViewModelFactory(InstanceProvider<ErrorManager> errorManagerProvider, InstanceProvider<ErrorMapper> errorMapperProvider) {
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public Object get() {
        return new SearchDoctorViewModel(this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
