/*
 * Builds a new ProviderDetailsRepository from an AppointmentService and a ProviderDetailsMapper on
 * each get(), with the HttpModule held only for a null check.
 */
package app.di;

import appointments.service.AppointmentService;
import javax.inject.Provider;
import appointment.provider.ProviderDetailsRepository;
import providerdetails.ProviderDetailsMapper;

import java.util.Objects;

public final class SessionManagerFactory implements Provider {
  public final HttpModule module;
  public final Provider<AppointmentService> firstProvider;
  public final Provider<ProviderDetailsMapper> secondProvider;

  public SessionManagerFactory(HttpModule module, Provider<AppointmentService> firstProvider,
      Provider<ProviderDetailsMapper> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override public Object get() {
    HttpModule module = this.module;
    // Both providers are resolved in field order before the module check, so a null module fails
    // only after they have run.
    AppointmentService service = firstProvider.get();
    ProviderDetailsMapper mapper = secondProvider.get();
    Objects.requireNonNull(module);
    return new ProviderDetailsRepository(service, mapper);
  }
}
