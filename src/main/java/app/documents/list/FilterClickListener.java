/*
 * Callback that receives the appointment filter a user picks.
 */
package app.documents.list;

import app.filter.AppointmentFilter;

public interface FilterClickListener {

    void onFilterSelected(AppointmentFilter filter);
}
