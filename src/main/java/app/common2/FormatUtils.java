package app.common2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import app.parcel.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.Locale;
import timber.log.Timber;

public final class FormatUtils {

	/**
	 * Local time with no zone or fractional seconds. It is parsed in the device's default time
	 * zone.
	 */
	private static final String DATE_PATTERN_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";


	public static float dpToPxFloat(Context context, int dps) {
		// Zero or negative dp gives 0 here, while dpToPx throws for the same input.
		if (dps <= 0) {
			return 0;
		}
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dps, context.getResources().getDisplayMetrics());
	}

	public static SimpleDateFormat newDateFormat(String format) {
		// A new instance is made per call because SimpleDateFormat keeps mutable state and is not
		// thread-safe.
		return new SimpleDateFormat(format, Locale.getDefault());
	}


	/**
	 * dateString must match DATE_PATTERN_FORMAT. If it cannot be parsed, it is returned unchanged.
	 */
	public static String convertDateString(String dateString, String dateFormat) {
		SimpleDateFormat inFormat = newDateFormat(DATE_PATTERN_FORMAT);
		SimpleDateFormat outFormat = newDateFormat(dateFormat);
		try {
			return outFormat.format(inFormat.parse(dateString));
		} catch (ParseException e) {
			return dateString;
		}

	}

	/**
	 * A server date (DATE_PATTERN_FORMAT) as a row shows it, dd/MM/yy; other text is returned unchanged.
	 */
	public static String toDisplayDate(String dateString) {
		return convertDateString(dateString, "dd/MM/yy");
	}

	public static String formatDate(Date date, String format) {
		SimpleDateFormat formatter = newDateFormat(format);

		return formatter.format(date);
	}


  /**
   * Returns an empty string for null or empty input and when parsing fails. Input is always parsed
   * in the default locale; only the output uses newLocale, which falls back to the default when
   * null.
   */
  public static String reformatDate(String originFormat, String newFormat,
                                    String dateAsString, Locale newLocale) {
		if (AppUtils.isNullOrEmpty(dateAsString)) {
			return "";
		}

		if (newLocale == null) {
			newLocale = Locale.getDefault();
		}

		SimpleDateFormat formatOrigin = new SimpleDateFormat(originFormat, Locale.getDefault());
		SimpleDateFormat formatNew = new SimpleDateFormat(newFormat, newLocale);

		Date parsedDate;
		String formattedDate = "";
		try {
			parsedDate = formatOrigin.parse(dateAsString);
			formattedDate = formatNew.format(parsedDate);
		} catch (ParseException e) {
      Timber.tag("FormatUtil").log(Log.ERROR, e);
		}

		return formattedDate;
	}


	/**
	 * Convert dp to px, rounded to the nearest int.
	 * Throws InputMismatchException when dipValue is not greater than 0.
	 */
	public static int dpToPx(Context context, int dipValue) {
		if (dipValue <= 0) {
			throw new InputMismatchException("The dps value must be greater than 0");
		}
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 and 3 dp give 4.5
		// + 0.5 = 5 px.
		int px = (int) (dipValue * metrics.density + 0.5f);
		return px;
	}

	// Prefixes the text with a left-to-right embedding mark.
	public static String wrapLtr(String str) {
		return ViewUtils.concat("\u202a", str);
	}

	/**
	 * Formats a date to a string using the given format.
	 * 
	 * @param date
	 *        The date to convert
	 * @param dateFormat
	 *        The format to format the date to
	 * @param locale
	 *        The desired locale
	 * @return The string representation of the given date
	 */
	public static String formatDateLocale(Date date, String dateFormat, Locale locale) {
		// A null date yields null instead of an exception.
		if (null != date) {
			return new SimpleDateFormat(dateFormat, locale).format(date);
		} else {
			return null;
		}
	}

	/**
	 * Formats a date to a string using the given format.
	 * 
	 * @param date
	 *        The date to convert
	 * @param dateFormat
	 *        The format to format the date to
	 * @return The string representation of the given date in Hebrew locale
	 */
	public static String formatDateHebrew(Date date, String dateFormat) {
		// iw is Java's legacy language code for Hebrew.
		return formatDateLocale(date, dateFormat, new Locale("iw"));
	}

	/**
	 * Returns null for null input or a parse failure, which is logged as a warning. parse(String)
	 * may stop before the end, so trailing text is ignored.
	 */
	public static Date parseDate(String timeToParse, String dateFormat) {
		DateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
		Date date = null;
		if (timeToParse != null) {
			try {
				date = dateFormatter.parse(timeToParse);
			} catch (ParseException e) {
        Timber.tag("FormatUtil").log(Log.WARN, e);
			}
		}

		return date;
	}

	/**
	 * Same as parseDate with DATE_PATTERN_FORMAT, except that failures are logged as errors.
	 */
	public static Date parseIsoDate(String timeToParse) {
		DateFormat dateFormatter = new SimpleDateFormat(DATE_PATTERN_FORMAT, Locale.getDefault());
		if (timeToParse != null) {
			try {
				return dateFormatter.parse(timeToParse);
			} catch (ParseException e) {
				Timber.tag("FormatUtil").log(Log.ERROR, e);
				return null;
			}
		}
		return null;
	}

	public static String formatIsoDate(Date date) {
		// Formats with the Hebrew locale, whereas parseIsoDate parses with the default locale.
		return formatDateHebrew(date, DATE_PATTERN_FORMAT);
	}

	/**
	 * Formats a date to string
	 * 
	 * @return The string representation of the given date in HH:mm format
	 */
	public static String formatTime(long validationDate) {
		// 24-hour time in the default time zone.
		Date date = new Date(validationDate);
		DateFormat formatter;
		formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
		return formatter.format(date);
	}

	public static String getHebrewDayName(long millisecTime) {
		Date date = new Date(millisecTime);
		Locale localeIW = new Locale("iw");
		// E gives the abbreviated day name.
		DateFormat formatter = new SimpleDateFormat("E", localeIW);
		return formatter.format(date);
	}

	/**
	 * converts an integer RGB value to a hex formatted string (used in html). e.g (0x2196F3 = #2196F3) <br>
	 * In a case the color contain alpha channel (0xFF2196F3 = #2196F3) it will be removed.<br>
	 * 
	 * @param color
	 *        The color
	 * @return The hex formatted string
	 */
	public static String toHexColor(int color) {
		// Masking drops alpha, and %06X zero-pads, so 0xFF becomes #0000FF.
		return String.format("#%06X", (0xFFFFFF & color));
	}
}
