// Stand-in for the video-call engine SDK (com.vc, not served by any registry): records the app's log to its log file while logging is switched on.
package com.vc.utils.log;

import com.vc.data.enums.LogOutputFormat;
import com.vc.interfaces.ILogcat;
import com.vc.interfaces.observer.OnIntReceivedListener;
import com.vc.tasks.SaveLogTask;
import com.vc.utils.file.AppFilesHelper;

import java.io.File;

public class LogcatHelper implements ILogcat {
    private static final LogcatHelper INSTANCE = new LogcatHelper();
    private SaveLogTask mTask;

    public static LogcatHelper getInstance() {
        return INSTANCE;
    }

    /** Keeps the previous log as the old one, so a new log starts empty. */
    @Override
    public synchronized void prepareNewLogFile() {
        File log = new File(AppFilesHelper.getCachePath(), AppFilesHelper.ANDROID_CLIENT_LOG);
        if (log.exists()) {
            log.renameTo(new File(AppFilesHelper.getCachePath(), AppFilesHelper.ANDROID_CLIENT_LOG_OLD));
        }
    }

    @Override
    public synchronized void start(OnIntReceivedListener listener) {
        stop();
        mTask = new SaveLogTask(listener);
        mTask.execute(LogOutputFormat.THREADTIME);
    }

    @Override
    public synchronized void stop() {
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
    }
}
