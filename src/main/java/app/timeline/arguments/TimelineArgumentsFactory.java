/*
 * Creates a new TimelineArguments on each get by asking both injected providers for an instance at
 * that moment, so whether instances are shared depends on those providers.
 */
package app.timeline.arguments;

import app.doctorrequest.api.DoctorRequestApi;
import app.doctors.mapper.RequestDetailsMapper;

import javax.inject.Provider;

public final class TimelineArgumentsFactory implements Provider {
  public final Provider<DoctorRequestApi> sessionProvider;
  public final Provider<RequestDetailsMapper> sourceProvider;

  public TimelineArgumentsFactory(Provider<DoctorRequestApi> sessionProvider, Provider<RequestDetailsMapper> sourceProvider) {
    this.sessionProvider = sessionProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    return new TimelineArguments(this.sessionProvider.get(), this.sourceProvider.get());
  }
}
