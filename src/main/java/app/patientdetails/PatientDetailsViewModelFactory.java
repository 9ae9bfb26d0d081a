package app.patientdetails;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import dagger.internal.InstanceFactory;

import errormapping.ErrorMapper;
/**
 * Each get() builds a new view model, fetching each dependency from its provider at that moment.
 */
public final class PatientDetailsViewModelFactory implements InstanceFactory {
    public final InstanceFactory<ErrorManager> errorManagerProvider;
    public final InstanceFactory<ErrorMapper> errorMapperProvider;
    public final InstanceFactory<ResourceHelper> repositoryProvider;

    public PatientDetailsViewModelFactory(InstanceFactory<ResourceHelper> repositoryProvider, InstanceFactory<ErrorManager> errorManagerProvider, InstanceFactory<ErrorMapper> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public Object get() {
        return new PatientDetailsViewModel(this.repositoryProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
