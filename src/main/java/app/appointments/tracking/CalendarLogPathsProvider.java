package app.appointments.tracking;

import qf0.a_2;

/**
 * Creates a new CalendarLogPaths on every get(), rebuilding all six tables each time.
 */
public final class CalendarLogPathsProvider implements a_2<CalendarLogPaths> {

    public static final CalendarLogPathsProvider INSTANCE = new CalendarLogPathsProvider();

    @Override
    public CalendarLogPaths get() {
        return new CalendarLogPaths();
    }

}
