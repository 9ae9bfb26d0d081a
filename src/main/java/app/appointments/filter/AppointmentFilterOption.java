package app.appointments.filter;

import app.filter.AppointmentFilter;

import com.renletix.obnetec.R;

/**
 * The rows of the documents filter sheet: one per time range, in the order of AppointmentFilter, with the title shown.
 */
public enum AppointmentFilterOption {
    LAST_THREE_MONTHS(AppointmentFilter.LAST_THREE_MONTHS, R.string.documents_filter_last_three_months),
    LAST_SIX_MONTHS(AppointmentFilter.LAST_SIX_MONTHS, R.string.documents_filter_last_six_months),
    LAST_YEAR(AppointmentFilter.LAST_YEAR, R.string.documents_filter_last_year),
    LAST_THREE_YEARS(AppointmentFilter.LAST_THREE_YEARS, R.string.documents_filter_last_three_years);

    public final AppointmentFilter filter;
    public final int titleRes;

    AppointmentFilterOption(AppointmentFilter filter, int titleRes) {
        this.filter = filter;
        this.titleRes = titleRes;
    }
}
