/*
 * Task continuation that logs the exception of a failed settings task at error level and returns
 * null. Successful tasks are ignored.
 */
package analytics2;

import app.crashlytics.CrashLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

public final class SettingsErrorLogger implements Continuation<Void,Object> {
    @Override
    public final Object then(Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            CrashLogger.DEFAULT.error("Error fetching settings.", task.getException());
        }
        return null;
    }
}
