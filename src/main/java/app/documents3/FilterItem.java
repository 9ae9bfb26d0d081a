package app.documents3;

import app.appointments.filter.AppointmentFilterOption;

/**
 * A row of the documents filter sheet: the time-range option it offers and whether it is the range in use.
 */
public final class FilterItem {
    public final AppointmentFilterOption filterTypes;
    public final boolean selected;

    public FilterItem(AppointmentFilterOption filterTypes, boolean selected) {
        this.filterTypes = filterTypes;
        this.selected = selected;
    }
}
