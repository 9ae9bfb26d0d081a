/*
 * Supplies SetAppointmentMapper instances for dependency injection; create returns a single shared
 * factory, and get and newInstance each make a new mapper.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class SetAppointmentMapper_Factory implements Provider<SetAppointmentMapper> {
  private static final SetAppointmentMapper_Factory INSTANCE = new SetAppointmentMapper_Factory();

  @Override
  public SetAppointmentMapper get() {
    return new SetAppointmentMapper();
  }

  public static SetAppointmentMapper_Factory create() {
    return INSTANCE;
  }

  public static SetAppointmentMapper newInstance() {
    return new SetAppointmentMapper();
  }
}
