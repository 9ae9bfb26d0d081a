/*
 * Provider whose get builds a new CalendarLogPaths, and so rebuilds all six tables, on each call;
 * INSTANCE is one shared provider.
 */
package app.appointments.tracking;

import javax.inject.Provider;

public final class CalendarLogPathsProvider implements Provider<CalendarLogPaths> {

    public static final CalendarLogPathsProvider INSTANCE = new CalendarLogPathsProvider();

    @Override
    public CalendarLogPaths get() {
        return new CalendarLogPaths();
    }

}
