/*
 * Runs a weak login and hands the resulting session to a callback. It asks WeakAuthenticator for
 * the welcome redirect, turns that into the login path, formats the date, and logs in. The session
 * is delivered on the handler's thread, while any exception thrown during this work is reported on
 * the thread running the task.
 */
package app.authentication;

import android.os.Handler;
import android.util.Log;

import app.juniper.JuniperSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Task that executes weak auth and posts the resulting session to a callback.
 */
public final class WeakAuthTask implements Runnable {

    public final WeakAuthenticator weakAuthenticator;
    public final Date date;
    public final int idCode;
    public final String idNumber;
    public final Handler handler;
    public final WeakAuthenticator.Callback callback;

    public WeakAuthTask(WeakAuthenticator weakAuthenticator, Date date, int idCode, String idNumber, Handler handler, WeakAuthenticator.Callback callback) {
        this.weakAuthenticator = weakAuthenticator;
        this.date = date;
        this.idCode = idCode;
        this.idNumber = idNumber;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Timber.tag("WeakAuthenticator").log(Log.DEBUG, "Authentication thread = %s", Thread.currentThread().getName());
            final JuniperSession result;
            // A null or empty welcome path skips the login and reports a default-constructed
            // session instead.
            String loginUrlPart = WeakAuthenticator.fetchWelcomeUrl(weakAuthenticator);
            if (loginUrlPart != null && !loginUrlPart.isEmpty()) {
                // Every occurrence of welcome.cgi is replaced. For example, a path ending in
                // welcome.cgi becomes the same path ending in login.cgi.
                loginUrlPart = loginUrlPart.replace("welcome.cgi", "login.cgi");
                Timber.tag("WeakAuthenticator").log(Log.DEBUG, "Login URL path = %s", loginUrlPart);

                if (loginUrlPart != null && !loginUrlPart.isEmpty()) {
                    // The date is sent as eight digits, day then month then four-digit year with
                    // no separators, formatted in the US locale.
                    String dateStr = new SimpleDateFormat("ddMMyyyy", Locale.US).format(date);
                    result = WeakAuthenticator.weakLogin(weakAuthenticator, idCode, idNumber, dateStr, loginUrlPart);
                } else {
                    result = new JuniperSession();
                }
            } else {
                result = new JuniperSession();
            }

            // result is final so that this posted runnable can capture it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Timber.tag("WeakAuthenticator").log(Log.DEBUG, "Authentication callback thread = %s", Thread.currentThread().getName());
                    callback.onSuccess(result);
                }
            });
        } catch (Exception error) {
            // Called directly on the worker thread, not through the handler. An exception thrown
            // later inside the posted runnable is not caught here.
            callback.onError(error);
        }
    }
}
