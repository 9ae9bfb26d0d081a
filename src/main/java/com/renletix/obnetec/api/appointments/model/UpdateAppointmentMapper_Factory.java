/*
 * Supplies UpdateAppointmentMapper instances for dependency injection; the shared factory returned
 * by create holds no state, and each call to get or newInstance builds a new mapper.
 */
package com.renletix.obnetec.api.appointments.model;

import javax.inject.Provider;

public final class UpdateAppointmentMapper_Factory
    implements Provider<UpdateAppointmentMapper> {
  private static final UpdateAppointmentMapper_Factory INSTANCE = new UpdateAppointmentMapper_Factory();

  @Override
  public UpdateAppointmentMapper get() {
    return new UpdateAppointmentMapper();
  }

  public static UpdateAppointmentMapper_Factory create() {
    return INSTANCE;
  }

  public static UpdateAppointmentMapper newInstance() {
    return new UpdateAppointmentMapper();
  }
}
