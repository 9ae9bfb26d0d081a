package app.patientdetails;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import di.InstanceProvider;

import errors.ErrorMapper;

/**
 * Each get() builds a new view model, fetching each dependency from its provider at that moment.
 */
public final class PatientDetailsViewModelFactory implements InstanceProvider {
    public final InstanceProvider<ErrorManager> errorManagerProvider;
    public final InstanceProvider<ErrorMapper> errorMapperProvider;
    public final InstanceProvider<ResourceHelper> repositoryProvider;

    public PatientDetailsViewModelFactory(InstanceProvider<ResourceHelper> repositoryProvider, InstanceProvider<ErrorManager> errorManagerProvider, InstanceProvider<ErrorMapper> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public Object get() {
        return new PatientDetailsViewModel(this.repositoryProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
