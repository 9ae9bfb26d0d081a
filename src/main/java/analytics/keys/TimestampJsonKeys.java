/*
 * Holds one shared JSON key string, built once at class load.
 */
package analytics.keys;

import b6.c_2;

public final class TimestampJsonKeys {
    public static final String sendTimestampKey = c_2.l("\"dt.send_timestamp\":");
}
