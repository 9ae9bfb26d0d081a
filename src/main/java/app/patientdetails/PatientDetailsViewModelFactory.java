/*
 * Creates a new PatientDetailsViewModel on each get() call, pulling the resource helper, error
 * manager and error mapper from their providers at that moment, so every instance receives
 * whatever those providers return then.
 */
package app.patientdetails;

import app.common2.ResourceHelper;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;
public final class PatientDetailsViewModelFactory implements Provider {
    public final Provider<ErrorManager> errorManagerProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<ResourceHelper> repositoryProvider;

    public PatientDetailsViewModelFactory(Provider<ResourceHelper> repositoryProvider, Provider<ErrorManager> errorManagerProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public Object get() {
        return new PatientDetailsViewModel(this.repositoryProvider.get(), this.errorManagerProvider.get(), this.errorMapperProvider.get());
    }
}
