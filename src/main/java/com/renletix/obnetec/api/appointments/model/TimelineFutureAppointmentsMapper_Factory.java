/*
 * Supplies TimelineFutureAppointmentsMapper instances for dependency injection. The mapper needs
 * no dependencies, so create always returns the same shared factory, while get and newInstance
 * each construct a separate mapper.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class TimelineFutureAppointmentsMapper_Factory
    implements Provider<TimelineFutureAppointmentsMapper> {
  private static final TimelineFutureAppointmentsMapper_Factory INSTANCE = new TimelineFutureAppointmentsMapper_Factory();

  @Override
  public TimelineFutureAppointmentsMapper get() {
    return new TimelineFutureAppointmentsMapper();
  }

  public static TimelineFutureAppointmentsMapper_Factory create() {
    return INSTANCE;
  }

  public static TimelineFutureAppointmentsMapper newInstance() {
    return new TimelineFutureAppointmentsMapper();
  }
}
