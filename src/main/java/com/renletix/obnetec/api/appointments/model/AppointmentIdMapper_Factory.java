/*
 * Provides AppointmentIdMapper instances for dependency injection: create hands out one shared
 * factory with no state, while get and newInstance build a new mapper on every call.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class AppointmentIdMapper_Factory implements Provider<AppointmentIdMapper> {
  private static final AppointmentIdMapper_Factory INSTANCE = new AppointmentIdMapper_Factory();

  @Override
  public AppointmentIdMapper get() {
    return new AppointmentIdMapper();
  }

  public static AppointmentIdMapper_Factory create() {
    return INSTANCE;
  }

  public static AppointmentIdMapper newInstance() {
    return new AppointmentIdMapper();
  }
}
