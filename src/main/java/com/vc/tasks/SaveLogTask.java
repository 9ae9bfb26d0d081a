/*
 * Dumps the current logcat buffer by running the logcat command and copies its lines into
 * android.log in the app cache directory, reporting progress in steps of 100 lines. The output
 * format comes from the first LogOutputFormat argument. An optional tag filter narrows the dump,
 * and a positive limit caps the line count. The file keeps growing across runs until the crash
 * report is marked as sent; then the old file is deleted and a fresh one started. Errors are only
 * logged, and the completion listener receives 0 whether or not the copy succeeded.
 */
package com.vc.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.vc.data.enums.LogOutputFormat;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.interfaces.observer.OnIntReceivedListener;
import com.vc.utils.file.AppFilesHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SaveLogTask extends AsyncTask<LogOutputFormat, Integer, Integer> {
    private static final String TAG = SaveLogTask.class.getSimpleName();
    private static final char A_NEW_LINE = 0x0A;
    private InputStream mLogInputStream = null;
    private Process logcatProc;
    private final OnIntReceivedListener mListener;
    private OnIntReceivedListener mProgressListener;
    private final int mLimit;
    private final String mFilter;

    public SaveLogTask(OnIntReceivedListener listener) {
        mListener = listener;
        mLimit = 0;
        mFilter = null;
    }

    public SaveLogTask(OnIntReceivedListener listener, int limit) {
        mListener = listener;
        mLimit = limit;
        mFilter = null;
    }

    public SaveLogTask(OnIntReceivedListener listener, int limit, String filter) {
        mListener = listener;
        mLimit = limit;
        mFilter = filter;
    }

    @Override
    protected Integer doInBackground(LogOutputFormat... type) {
        FileWriter fstream = null;
        BufferedReader reader = null;
        try {
            // The filter is passed as a tag:priority spec with priority V, so every message of
            // that tag is included. The -d flag makes logcat dump the buffer and exit instead of
            // streaming.
            if (mFilter != null) {
                String[] progArray = {
                        "logcat",
                        "-d",
                        "-v",
                        type[0].getOutputFormat(),
                        mFilter + ":V"
                };
                logcatProc = Runtime.getRuntime().exec(progArray);
            } else {
                String[] progArray = {
                        "logcat",
                        "-d",
                        "-v",
                        type[0].getOutputFormat()
                };
                logcatProc = Runtime.getRuntime().exec(progArray);
            }

            mLogInputStream = logcatProc.getInputStream();
            reader = new BufferedReader(new InputStreamReader(mLogInputStream), 1024);
            String line;
            int linesRead = 0;
            File file = new File(AppFilesHelper.getCachePath(), "android.log");
            // Deleting the sent log makes the append writer below start an empty file. Otherwise
            // createNewFile does nothing on an existing file, and new lines are appended after the
            // old ones.
            if(file.exists() && new CrashInfoPreferencesManager().isCrashReportSended()){
                file.delete();
            } else {
                file.createNewFile();
            }
            fstream = new FileWriter(file, true);

            if (mLimit > 0) {
                while ((line = reader.readLine()) != null) {
                    // The limit is checked after the next line has been read. With limit 100, the
                    // 101st line is read and discarded before the loop stops.
                    if (linesRead == mLimit) {
                        break;
                    } else {
                        fstream.write(line);
                        fstream.write(A_NEW_LINE);
                        linesRead++;
                    }

                    // Progress is counted in hundreds of lines: 250 lines publish 1 and then 2,
                    // and the remaining 50 reach the file when the writer is closed. Flushing here
                    // keeps the file on disk current with the reported progress.
                    if(linesRead % 100 == 0){
                        fstream.flush();
                        publishProgress(linesRead / 100);
                    }
                }
            } else {
                while ((line = reader.readLine()) != null) {
                    fstream.write(line);
                    fstream.write(A_NEW_LINE);
                    linesRead++;
                    if(linesRead % 100 == 0){
                        fstream.flush();
                        publishProgress(linesRead / 100);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error reading log", e);
        } finally {
            // Destroying the process ends logcat even when reading stopped early at the limit or
            // on an error.
            if (logcatProc != null) {
                logcatProc.destroy();
            }
            logcatProc = null;
            if (mLogInputStream != null) {
                try {
                    mLogInputStream.close();
                    mLogInputStream = null;
                } catch (IOException e) {
                    mLogInputStream = null;
                    Log.e(TAG, "error closing input stream", e);
                }
            }

            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    // suppressed
                }
            }
        }
        return 0;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Listener exceptions are caught and printed so a failing progress listener cannot break
        // this UI thread callback.
        if (mProgressListener != null) {
            try {
                mProgressListener.onReceived(values[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (mListener != null) {
            try {
                mListener.onReceived(result);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setProgressListener(OnIntReceivedListener listener) {
        mProgressListener = listener;
    }

}
