// Stand-in for the video-call engine SDK (com.vc, not served by any registry): text dumps of objects for the debug log.
package com.vc.utils.log;

public class TextDumpHelper {
    public static String dump(Object object) {
        return String.valueOf(object);
    }
}
