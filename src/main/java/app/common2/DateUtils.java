/*
 * Date helpers built on SimpleDateFormat and Calendar in the default time zone. Formatting and
 * parsing use a US locale. The comparisons measure against the end of a calendar day, which
 * isAfterDay and daysBetween both get from endOfDay.
 */
package app.common2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {

	public static String formatDate(Date date, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
		return formatter.format(date);
	}

	/**
	 * Reads a server date-time (yyyy-MM-dd'T'HH:mm:ss); null or unreadable text gives null.
	 */
	public static Date parse(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(text);
		} catch (java.text.ParseException e) {
			return null;
		}
	}

	/** True when date1 is strictly later than date2. */
	public static boolean isAfter(Date date1, Date date2) {
		return date1.after(date2);
	}

	public static boolean isAfterDay(Date dateToCheck, Date date2) {
		if (date2 != null) {
			// Working on cal2.getTime(), a new Date, keeps endOfDay from rewriting the caller's
			// date2.
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(date2);
			long endOfDay2 = endOfDay(cal2.getTime());

			// True only when dateToCheck falls past 23:59:59 of date2's day; a null date2 gives
			// false.
			return dateToCheck.getTime() > endOfDay2;
		}
		return false;
	}

	public static long endOfDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Sets 23:59:59 but keeps the input's milliseconds. The result is also written back into
		// date, so a caller that must keep its Date should pass a copy.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		long time = cal.getTimeInMillis();
		date.setTime(time);
		return time;
	}

	public static int daysBetween(long date1, Date date2) {
		long date2EndOfDay = endOfDay(date2);
		long msDiff = date2EndOfDay - date1;

		// Whole days, truncated toward zero. A date1 36 hours before date2's day end gives 1; a
		// date1 10 hours past that end gives 0.
		int diffDays = (int) (msDiff / (24 * 60 * 60 * 1000));
		return diffDays;
	}

	/**
	 * Negative when time is before date, zero when equal, positive after.
	 */
	public static int compare(long time, Date date) {
		return Long.compare(time, date.getTime());
	}
}
