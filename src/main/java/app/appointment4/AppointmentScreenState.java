/*
 * Bundles what an appointment screen shows: toolbar texts, a details object, and flags for the
 * button, back, call and arrival info.
 */
package app.appointment4;

public final class AppointmentScreenState {
    public boolean showButton;
    public boolean showBack;
    public String title;
    public String subtitle;
    public AppointmentDetails2 details;
    public boolean showWaysOfArrival;
    public String waysOfArrivals;
    public boolean showCall;
}
