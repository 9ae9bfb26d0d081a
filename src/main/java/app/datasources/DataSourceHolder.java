/*
 * Holds one AppointmentNumberMapper, fixed at construction in a public final field.
 */
package app.datasources;

import app.appointment7.AppointmentNumberMapper;

public final class DataSourceHolder {
    public final AppointmentNumberMapper dataSource;

    public DataSourceHolder(AppointmentNumberMapper appointmentNumberMapper) {
        this.dataSource = appointmentNumberMapper;
    }
}
