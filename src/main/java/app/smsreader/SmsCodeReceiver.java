/*
 * Each broadcast's SMS text is read from the intent extras and searched for the first run of six
 * digits, and that code goes to the Listener in the public field; a missing listener, extras or
 * message ends the call silently.
 */
package app.smsreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the six-digit code in the message to the
 * listener.
 */
public final class SmsCodeReceiver extends BroadcastReceiver {
    /**
     * find() also matches inside a longer digit run, so "1234567" yields "123456".
     */
    private static final Pattern CODE = Pattern.compile("(\\d{6})");

    public interface Listener {
        default void onCodeReceived(String code) {
        }
    }

    public Listener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (listener == null || extras == null) {
            return;
        }
        Object message = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        if (message == null) {
            return;
        }
        Matcher matcher = CODE.matcher(message.toString());
        if (matcher.find()) {
            listener.onCodeReceived(matcher.group(1));
        }
    }
}
