// Stand-in for the video-call engine SDK (com.vc, not served by any registry): selects the log files that go into a report archive.
package com.vc.utils.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LogsFilenameFilter implements FilenameFilter {
    /** Files the app writes itself (copied from its files folder). */
    private static final Set<String> APP_FILES = new HashSet<>(Arrays.asList(
            AppFilesHelper.ANDROID_CLIENT_LOG, AppFilesHelper.ANDROID_CLIENT_LOG_OLD,
            AppFilesHelper.SERVERLIST_JNI_DB, AppFilesHelper.SETTINGS_JNI_DB));

    protected final Set<String> logFileNamesSet = new HashSet<>(APP_FILES);

    public LogsFilenameFilter() {
        logFileNamesSet.addAll(Arrays.asList(AppFilesHelper.IP_ROUTE_LOG, AppFilesHelper.NETSTAT_LOG,
                AppFilesHelper.ANR_LOG, AppFilesHelper.GET_PROP, AppFilesHelper.CRASH_REPORT_FILE_NAME));
    }

    public Set<String> getNotGeneratedSystemFileNamesSet() {
        return APP_FILES;
    }

    @Override
    public boolean accept(File dir, String fileName) {
        return logFileNamesSet.contains(fileName);
    }
}
