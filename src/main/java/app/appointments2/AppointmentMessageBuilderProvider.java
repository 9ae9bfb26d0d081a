/*
 * Supplies AppointmentMessageBuilder instances on demand. Each get() call asks both wrapped
 * providers for their current objects and builds a new builder, so no builder is reused between
 * calls. The raw Provider type makes get() return Object.
 */
package app.appointments2;

import app.common2.ResourceHelper;

import javax.inject.Provider;

import app.changedoctor.repository.ChangeDoctorRepository;

public final class AppointmentMessageBuilderProvider implements Provider {
    public final Provider<ChangeDoctorRepository> repositoryProvider;
    public final Provider<ResourceHelper> resourceProvider;

    public AppointmentMessageBuilderProvider(Provider<ChangeDoctorRepository> provider, Provider<ResourceHelper> provider2) {
        this.repositoryProvider = provider;
        this.resourceProvider = provider2;
    }

    @Override
    public final Object get() {
        ChangeDoctorRepository repository = this.repositoryProvider.get();
        return new AppointmentMessageBuilder(repository, this.resourceProvider.get());
    }
}
