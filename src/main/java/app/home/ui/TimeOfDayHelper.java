/*
 * Maps a millisecond timestamp, read by Calendar in the default time zone, to a DayPart: hours
 * 5–11 give MORNING, 12–17 NOON, 18–22 EVENING, and 23 or 0–4 NIGHT.
 */
package app.home.ui;

import app.daypart.DayPart;

import java.util.Calendar;

public final class TimeOfDayHelper {
    public static DayPart timeOfDay(long timestamp) {
        Calendar it = Calendar.getInstance();
        it.setTimeInMillis(timestamp);
        // HOUR_OF_DAY runs 0–23.
        int hours = it.get(Calendar.HOUR_OF_DAY);
        int minutes = it.get(Calendar.MINUTE);
        DayPart result = DayPart.MORNING;
        if ((hours == 12 && minutes >= 0) || hours > 12) {
            if (hours < 18) {
                result = DayPart.NOON;
            }
        }
        if ((hours == 18 && minutes >= 0) || hours > 18) {
            if (hours < 23) {
                result = DayPart.EVENING;
            }
        }
        // Checked last, so it overrides the earlier ranges. Every minute is at least 0, so only
        // the hour decides: 23:59 and 04:10 both give NIGHT.
        if ((hours == 23 && minutes >= 0) || (hours >= 0 && hours <= 4)) {
            result = DayPart.NIGHT;
        }
        return result;
    }
}
