package app.appointments2;

import app.common2.ResourceHelper;

import dagger.internal.InstanceFactory;

import repository.AppointmentsRepository;

/**
 * Each call to get() builds a new AppointmentMessageBuilder and asks both providers again, the
 * repository first.
 */
public final class AppointmentMessageBuilderProvider implements InstanceFactory {
    public final InstanceFactory<AppointmentsRepository> repositoryProvider;
    public final InstanceFactory<ResourceHelper> resourceProvider;

    public AppointmentMessageBuilderProvider(InstanceFactory<AppointmentsRepository> provider, InstanceFactory<ResourceHelper> provider2) {
        this.repositoryProvider = provider;
        this.resourceProvider = provider2;
    }

    @Override
    public final Object get() {
        AppointmentsRepository repository = this.repositoryProvider.get();
        return new AppointmentMessageBuilder(repository, this.resourceProvider.get());
    }
}
