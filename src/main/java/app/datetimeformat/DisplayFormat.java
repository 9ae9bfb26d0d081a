/*
 * Enum of three display formats with integer codes 0 to 2, plus a map from code to constant that
 * is filled once when the enum class initialises.
 */
package app.datetimeformat;

import java.util.HashMap;

public enum DisplayFormat {
    DATE_ONLY(0),
    TIME_ONLY(1),
    TIME_AND_DATE(2);

    public int code;
    public static HashMap<Integer, DisplayFormat> byCode = new HashMap<>();

    static {
        for (DisplayFormat value : values()) {
            byCode.put(Integer.valueOf(value.code), value);
        }
    }

    DisplayFormat(int code) {
        this.code = code;
    }
}
