/*
 * Static helpers used across the app: they format text from string resources, run a check-digit
 * test on ID numbers, read and write the app's default SharedPreferences, read the bundled version
 * text, and start view, dial and soft-keyboard actions. The methods share no state except
 * ObnetecApp.instance, which must be set before the preference and raw-resource helpers run. When
 * the dialer cannot start, dialPhone shows a toast and dialPhoneWithFallback hands the failure to
 * a CallbackDispatcher passed in as DialFallback.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import app.dispatch2.CallbackDispatcher;
import app.log.SharedMobileErrorType;
import timber.log.Timber;
import app.telemetry.TechnicalEventLoggerModule;

public final class AppUtils {

    /**
     * Marker type with no methods. dialPhoneWithFallback casts whatever it receives to
     * CallbackDispatcher, so only objects of that type work there.
     */
    public interface DialFallback {
    }

    /**
     * Fills format_with_space with the text of value first and the text of format second, so the
     * arguments go in the opposite order to the parameter list.
     */
    public static String formatResourcePair(Context context, int format, int value) {
        return String.format(Locale.getDefault(), context.getString(R.string.format_with_space), context.getString(value), context.getString(format));
    }

    /**
     * An empty s gives an empty string; otherwise the format resource's text comes first and s
     * second in format_with_space.
     */
    public static String formatIfNotEmpty(Context context, String s, int format) {
        return !s.isEmpty() ? String.format(Locale.getDefault(), context.getString(R.string.format_with_space), context.getString(format), s) : "";
    }

    // Check-digit validation of a 9-digit ID number; shorter input is left-padded with zeros
    public static boolean isValidIdNumber(String num) {
        try {
            // Empty and one-character input is rejected before any padding.
            if (num.length() < 2) {
                return false;
            }
            while (num.length() < 9) {
                num = "0" + num;
            }
            // Digits are weighted 1,2,1,2,… from the left, and a product above 9 has 9 taken off.
            // For example, "18" pads to "000000018": the 1 at index 7 counts 2 and the 8 at index
            // 8 counts 8, so the sum is 10 and the number is valid.
            int sum = 0;
            // Only the first nine characters are read, so a longer string is judged by its prefix
            // alone.
            for (int i = 0; i < 9; i++) {
                int digit = Integer.parseInt(num.substring(i, i + 1));
                int i2 = digit * ((i % 2) + 1);
                if (i2 > 9) {
                    i2 -= 9;
                }
                sum += i2;
            }
            if (sum % 10 == 0) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            // Any non-digit character makes parseInt throw; the padded input is logged and the
            // number is treated as invalid.
            TechnicalEventLoggerModule.TechnicalEventLogger.logTechnicalEvent(SharedMobileErrorType.ERROR_CODE, "10000", "NumberFormatException thrown while validating ID number: " + num);
            return false;
        }
    }

    public static void putStoredString(String str, String str2) {
        // Uses the default SharedPreferences of ObnetecApp.instance. apply() updates memory at
        // once and writes to disk in the background.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ObnetecApp.instance);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public static String getStoredString(String str) {
        // Returns an empty string when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(ObnetecApp.instance).getString(str, "");
    }

    public static boolean hasLoggedInEver() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ObnetecApp.instance);
        // Defaults to false when the flag has never been written.
        return pref.getBoolean("HAS_LOGGED_IN_EVER_OCCURRED_KEY", false);
    }

    /**
     * Reads the raw resource version_num as UTF-8 text in 1024-char chunks. A read error is logged
     * and the text read before it is returned; the stream is closed in finally either way.
     */
    public static String readRawResourceText() throws IOException {
        InputStream inputStream = ObnetecApp.instance.getApplicationContext().getResources().openRawResource(R.raw.version_num);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                    break;
                }
                writer.write(buffer, 0, read);
            }
        } catch (UnsupportedEncodingException e) {
            Timber.tag("Utils").log(Log.ERROR, e);
        } catch (IOException e2) {
            Timber.tag("Utils").log(Log.ERROR, e2);
        } finally {
            inputStream.close();
        }
        return writer.toString();
    }

    public static String stripLeadingZeros(String s) {
        // The lookahead keeps the last zero of an all-zero string, so "007" becomes "7" and "000"
        // becomes "0".
        return s.replaceFirst("^0+(?!$)", "");
    }

    public static String stripNonNumeric(String s) {
        if (s != null) {
            // Keeps only digits and dots, so "1,234.50 USD" becomes "1234.50"; null gives an empty
            // string.
            return s.replaceAll("[^\\.0123456789]", "");
        }
        return "";
    }

    public static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static void hideKeyboard(Context context, IBinder iBinder) {
        // Does nothing when the input method service is unavailable.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
        }
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Shows the message in a long toast. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isListNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List list) {
        return !isListNullOrEmpty(list);
    }

    public static void dialPhone(Activity activity, String phone) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // The tel URI is built by formatting dial_number_tel_prefix with the raw phone string.
        dialIntent.setData(Uri.parse(activity.getString(R.string.dial_number_tel_prefix, phone)));
        try {
            activity.startActivity(dialIntent);
        } catch (Exception e) {
            // Any failure to start the dialer shows a long toast.
            Toast.makeText(activity, R.string.call_phone_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the same dial intent as dialPhone, but a start failure calls onDialerNotFound on onEnd
     * instead of showing a toast. onEnd must be a CallbackDispatcher, or the cast throws
     * ClassCastException.
     */
    public static void dialPhoneWithFallback(Activity activity, String phone, DialFallback onEnd) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse(activity.getString(R.string.dial_number_tel_prefix, phone)));
        try {
            activity.startActivity(dialIntent);
        } catch (Exception e) {
            ((CallbackDispatcher) onEnd).onDialerNotFound();
        }
    }

    public static void showKeyboardDelayed(Context context) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the keyboard is toggled 500 ms later.
        new Handler().postDelayed(new ShowKeyboardRunnable(context), 500);
    }
}
