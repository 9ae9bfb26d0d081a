// Stand-in for the video-call engine SDK (com.vc, not served by any registry): date and time formatting for logs.
package com.vc.utils.convertvalues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {
    public static String getDateTimeInPreferredFormat() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }

    public static String getTimeStringWithMilis(long millis) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
