/*
 * Supplies a newly built AppointmentTrackingMap on each get, so callers never share the public map
 * through this provider.
 */
package app.appointments.tracking;

import javax.inject.Provider;

/**
 * Provides new AppointmentTrackingMap instances.
 */
public final class TrackingMapFactory implements Provider<AppointmentTrackingMap> {
    public static final TrackingMapFactory INSTANCE = new TrackingMapFactory();

    @Override
    public final AppointmentTrackingMap get() {
        return new AppointmentTrackingMap();
    }
}
