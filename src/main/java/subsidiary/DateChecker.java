package subsidiary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The date format uses the default locale and the device's default time zone.
 */
public final class DateChecker {

    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * checks the input date is within last year or not.
     * @param date date in string format.
     * @return true if date is within last year, false otherwise.
     */
    public final boolean isWithinLastYear(String date) {
        boolean result = false;

        // Empty or null input, and any text that fails to parse, returns false.
        if (date == null || date.length() == 0) {
            return false;
        }

        Date lastYearDate = new Date();
        try {
            Date targetDate = dateFormat.parse(date);
            long diffInMillies = lastYearDate.getTime() - targetDate.getTime();
            // The count is truncated to whole days, so 364 days and 23 hours counts as 364 and
            // passes.
            long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillies);
            result = diffInDays < 365;
        } catch (Exception e) { }

        return result;
    }
}
