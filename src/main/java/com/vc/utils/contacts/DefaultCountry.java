/*
 * Works out the user's country as an upper-case ISO code by trying three sources in order: the
 * SIM's country, then the network's country, then the default Locale's country. The first
 * non-empty value wins. getUserCountry returns null when all three are empty; printUserCountry
 * only traces the three raw values side by side.
 */
package com.vc.utils.contacts;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vc.app.App;
import com.vc.utils.log.TraceHelper;

import java.util.Locale;

public class DefaultCountry {

    private static final String TAG = DefaultCountry.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    public static String getUserCountry() {
        String userCountry = "";
        // The telephony service may come back null, so tm is checked before each read and the
        // Locale fallback still runs without it.
        final TelephonyManager tm = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            userCountry = tm.getSimCountryIso();
            if (!TextUtils.isEmpty(userCountry)) {
                //do nothing
            }
        }
        if (TextUtils.isEmpty(userCountry)) {
            if (tm != null) {
                userCountry = tm.getNetworkCountryIso();
                if (!TextUtils.isEmpty(userCountry)) {
                    //do nothing
                }
            }
        }
        if(TextUtils.isEmpty(userCountry)) {
            final Locale locale = Locale.getDefault();
            userCountry = locale.getCountry();
            if (!TextUtils.isEmpty(userCountry)) {
                //do nothing
            }
        }
        final String ret;
        if(!TextUtils.isEmpty(userCountry)) {
            // Upper-casing with Locale.US keeps the result independent of the device locale, so
            // "it" becomes "IT" even under a locale with different rules for the letter i.
            ret = userCountry.toUpperCase(Locale.US);
        } else {
            // null rather than an empty string, so callers can tell that no source gave a country.
            ret = null;
        }
        return ret;
    }

    /**
     * Shows the three candidate sources without any fallback or upper-casing, which helps compare
     * them with what getUserCountry picked.
     */
    public static void printUserCountry() {
        final TelephonyManager tm = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmc1 = tm.getSimCountryIso();
        final String tmc2 = tm.getNetworkCountryIso();
        final Locale locale = Locale.getDefault();
        final String tmc3 = locale.getCountry();
        TraceHelper.print("form sim " + tmc1 + " form network "+ tmc2 + " form locale " + tmc3);
    }

}
