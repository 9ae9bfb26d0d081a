/*
 * Builds AvailableAppointmentsMapper objects for dependency injection, taking an AppointmentMapper
 * from the stored provider each time get is called.
 */
package com.renletix.obnetec.api.appointments.model;

import appointments2.AppointmentMapper;

import javax.inject.Provider;

public final class AvailableAppointmentsMapper_Factory
    implements Provider<AvailableAppointmentsMapper> {
  private final Provider<AppointmentMapper> appointmentMapperProvider;

  public AvailableAppointmentsMapper_Factory(
      Provider<AppointmentMapper> appointmentMapperProvider) {
    this.appointmentMapperProvider = appointmentMapperProvider;
  }

  @Override
  public AvailableAppointmentsMapper get() {
    // Each call builds a new mapper around whatever AppointmentMapper the provider returns for
    // that call.
    return new AvailableAppointmentsMapper(appointmentMapperProvider.get());
  }

  public static AvailableAppointmentsMapper_Factory create(
      Provider<AppointmentMapper> appointmentMapperProvider) {
    return new AvailableAppointmentsMapper_Factory(appointmentMapperProvider);
  }

  /**
   * Skips the provider, for callers that already hold an AppointmentMapper.
   */
  public static AvailableAppointmentsMapper newInstance(AppointmentMapper appointmentMapper) {
    return new AvailableAppointmentsMapper(appointmentMapper);
  }
}
