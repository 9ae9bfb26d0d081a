/*
 * Sets up a formatter that renders a date's day of month as a bare number, using the Hebrew "iw"
 * locale and the Asia/Jerusalem time zone, so the day follows that zone rather than the device's
 * zone.
 */
package app.format;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Hebrew day formatter
 */
public final class HebrewDayFormatter implements HebrewDayFormatHolder {

    public final Locale locale;
    public final TimeZone timeZone;
    public final SimpleDateFormat formatter;

    /**
     * Instantiates a new Hebrew day formatter.
     */
    public HebrewDayFormatter() {
        locale = new Locale("iw");
        timeZone = TimeZone.getTimeZone("Asia/Jerusalem");

        formatter = new SimpleDateFormat("d", locale);
        formatter.setTimeZone(timeZone);
    }


}
