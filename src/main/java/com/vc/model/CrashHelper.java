/*
 * Decides whether the app has crashed from three sources: native crash dump files in the app's
 * files directory, the last uncaught exception kept by CrashInfoPreferencesManager, and crash info
 * set in memory during this run. The in-memory pair sits in an AtomicReference so it can be set
 * and read from different threads. clearCrashInfo removes the dump files, the crash files in the
 * cache directory, the stored exception and the in-memory pair.
 */
package com.vc.model;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.utils.file.CrashDumpFilenameFilter;
import com.vc.utils.file.CrashFileNameFilter;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public class CrashHelper {

    private final AtomicReference<Pair<String, String>> mCrashInfo = new AtomicReference<Pair<String, String>>(null);

    private final CrashInfoPreferencesManager cpm = new CrashInfoPreferencesManager();

    /**
     * Besides answering, records the name of the last file in the listing as the JNI failure, so
     * isCrashed also writes to preferences whenever dumps exist.
     */
    @SuppressWarnings("PointlessBooleanExpression")
    public boolean haveJniCrashDumps(Context ctx) {
        File[] crashDumpFiles = getCrashDumpFileList(ctx);
        boolean result = crashDumpFiles != null && crashDumpFiles.length > 0 && true;

        if (result) {
            File lastCrashDumpFile = crashDumpFiles[crashDumpFiles.length - 1];
            cpm.putJniFailure(lastCrashDumpFile.getName());
        }
        return result;
    }

    private File[] getCrashDumpFileList(Context ctx) {
        File filesDir = ctx.getFilesDir();
        return (filesDir == null) ? null : filesDir.listFiles(new CrashDumpFilenameFilter());
    }

    @SuppressWarnings("PointlessBooleanExpression")
    public boolean isCrashed(Context ctx) {
        boolean crashed = false;
        if (haveJniCrashDumps(ctx) || cpm.haveLastUncaughtException() || mCrashInfo.get() != null
                || false) {
            crashed = true;
        }
        return crashed;
    }

    /**
     * Logs the pair, stores it in preferences and keeps it in memory; a null pair throws
     * NullPointerException at the log line.
     */
    public void setCrashInfo(Pair<String, String> crashInfo) {
        Log.i(CrashHelper.class.getSimpleName() + " CRASH", crashInfo.first + " " + crashInfo.second);
        cpm.putJniFailure(crashInfo.first, crashInfo.second);
        mCrashInfo.set(crashInfo);
    }

    /**
     * Prefers the first element of the in-memory pair and falls back to the stored uncaught
     * exception text.
     */
    public String getCrashInfo() {
        Pair<String, String> crashInfo = mCrashInfo.get();
        return (crashInfo != null) ? crashInfo.first : cpm.getLastUncaughtException();
    }

    public void clearCrashInfo(Context context) {

        File[] crashFiles = getCrashDumpFileList(context);

        if (crashFiles != null) {
            for (File file : crashFiles) {
                file.delete();
            }
        }

        File cacheDir = context.getCacheDir();

        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {

            crashFiles = cacheDir.listFiles(new CrashFileNameFilter());
            if (crashFiles != null && crashFiles.length > 0) {
                for (File file : crashFiles) {
                    file.delete();
                }
            }
        }

        cpm.clearLastUncaughtException();

        mCrashInfo.set(null);
    }

    public String getLastJniFailureString() {
        return cpm.getLastJniFailureString();
    }

    public boolean isDeviceLowMemoryState() {
        return cpm.isLowDeviceMemoryState();
    }
}
