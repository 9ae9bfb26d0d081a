package app.appointments2;

import app.common2.ResourceHelper;

import javax.inject.Provider;

import repository.AppointmentsRepository;

/**
 * Each call to get() builds a new AppointmentMessageBuilder and asks both providers again, the
 * repository first.
 */
public final class AppointmentMessageBuilderProvider implements Provider {
    public final Provider<AppointmentsRepository> repositoryProvider;
    public final Provider<ResourceHelper> resourceProvider;

    public AppointmentMessageBuilderProvider(Provider<AppointmentsRepository> provider, Provider<ResourceHelper> provider2) {
        this.repositoryProvider = provider;
        this.resourceProvider = provider2;
    }

    @Override
    public final Object get() {
        AppointmentsRepository repository = this.repositoryProvider.get();
        return new AppointmentMessageBuilder(repository, this.resourceProvider.get());
    }
}
