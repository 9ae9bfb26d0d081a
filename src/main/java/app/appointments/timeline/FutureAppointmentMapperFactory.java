/*
 * Returns a new FutureAppointmentMapper on each get; a single shared INSTANCE is enough because
 * the mapper has no dependencies.
 */
package app.appointments.timeline;

import javax.inject.Provider;

public final class FutureAppointmentMapperFactory implements Provider {
  public static final FutureAppointmentMapperFactory INSTANCE = new FutureAppointmentMapperFactory();

  @Override
  public final Object get() {
    return new FutureAppointmentMapper();
  }
}
