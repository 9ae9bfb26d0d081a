package app.appointments2;

import app.common2.ResourceHelper;

import inject.InstanceProvider;

import repository.AppointmentsRepository;

/**
 * Each call to get() builds a new AppointmentMessageBuilder and asks both providers again, the
 * repository first.
 */
public final class AppointmentMessageBuilderProvider implements InstanceProvider {
    public final InstanceProvider<AppointmentsRepository> repositoryProvider;
    public final InstanceProvider<ResourceHelper> resourceProvider;

    public AppointmentMessageBuilderProvider(InstanceProvider<AppointmentsRepository> provider, InstanceProvider<ResourceHelper> provider2) {
        this.repositoryProvider = provider;
        this.resourceProvider = provider2;
    }

    @Override
    public final Object get() {
        AppointmentsRepository repository = this.repositoryProvider.get();
        return new AppointmentMessageBuilder(repository, this.resourceProvider.get());
    }
}
