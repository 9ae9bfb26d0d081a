// Stand-in for the video-call engine SDK (com.vc, not served by any registry): saves the output of system commands (routes, sockets, properties) for a report.
package com.vc.utils.log;

import com.vc.utils.file.AppFilesHelper;

import java.io.File;

public class AdbHelper {
    private static void save(String fileName, String... command) {
        try {
            new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectOutput(new File(AppFilesHelper.getCachePath(), fileName))
                    .start()
                    .waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveIPRouteLog() {
        save(AppFilesHelper.IP_ROUTE_LOG, "ip", "route");
    }

    public static void saveNetStatLog() {
        save(AppFilesHelper.NETSTAT_LOG, "netstat");
    }

    public static void saveGetProp() {
        save(AppFilesHelper.GET_PROP, "getprop");
    }
}
