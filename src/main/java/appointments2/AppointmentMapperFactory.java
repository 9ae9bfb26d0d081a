/*
 * Returns a new AppointmentMapper on every get() call, through the shared INSTANCE.
 */
package appointments2;

import javax.inject.Provider;

public final class AppointmentMapperFactory implements Provider {
  public static final AppointmentMapperFactory INSTANCE = new AppointmentMapperFactory();

  @Override
  public final Object get() {
    return new AppointmentMapper();
  }
}
