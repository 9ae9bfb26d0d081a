// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the system's ANR trace file.
package com.vc.utils.info;

public class DalvikProperties {
    public static String getAnrFileName() {
        return "/data/anr/traces.txt";
    }
}
