/*
 * Finds the current process name by reading /proc/<pid>/cmdline and caches both the pid and the
 * name in static fields. After a successful read, later calls return the cached name without
 * touching the file.
 */
package app.util2;

import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public final class ProcessNameReader {
    public static int sPid = 0;

    @Nullable
    public static String sProcessName = null;

    public static String getProcessName() {
        if (sProcessName == null) {
            int pid = sPid;
            // Zero means the pid is unset, so the real pid is fetched here and kept.
            if (pid == 0) {
                pid = android.os.Process.myPid();
                sPid = pid;
            }
            String name = null;
            if (pid > 0) {
                BufferedReader reader = null;
                try {
                    String path = "/proc/" + pid + "/cmdline";
                    // Reading /proc is allowed on this thread for this one call.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        // Only opening the file runs under the relaxed policy. The read below
                        // happens after the previous policy has been restored.
                        reader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    String line = reader.readLine();
                    // An empty file makes readLine return null, and checkNotNull then throws
                    // NullPointerException. That is not an IOException, so it leaves the method.
                    Preconditions.checkNotNull(line);
                    // trim strips leading and trailing characters up to space, which includes the
                    // NUL bytes at the end of cmdline.
                    name = line.trim();
                } catch (IOException e) {
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
            // After an IOException the name stays null and is cached as null, so the next call
            // tries the read again.
            sProcessName = name;
        }
        return sProcessName;
    }
}
