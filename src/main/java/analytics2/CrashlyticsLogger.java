/*
 * Writes custom log lines through a Controller. getInstance looks the component up in the default
 * FirebaseApp, and log stamps each message with its time since the controller started and queues
 * it on the dispatcher.
 */
package analytics2;

import com.google.firebase.FirebaseApp;
import reporting.Controller;
import reporting.Dispatcher;
import reporting.LogRunnable;

import java.util.Objects;

public final class CrashlyticsLogger {

    public final Controller controller;

    public CrashlyticsLogger(Controller controller) {
        this.controller = controller;
    }

    public static CrashlyticsLogger getInstance() {
        CrashlyticsLogger cr = FirebaseApp.getInstance().get(CrashlyticsLogger.class);
        // An unregistered component fails here with a NullPointerException carrying this message.
        Objects.requireNonNull(cr, "FirebaseCrashlytics component is not present.");
        return cr;
    }

    public final void log(String str) {
        Controller controller = this.controller;
        // Elapsed time, not wall time: a startTime of 1000 and a current time of 1500 give 500.
        long currentTimeMillis = System.currentTimeMillis() - controller.startTime;
        Dispatcher dispatcher = controller.dispatcher;
        dispatcher.queue.submit(new LogRunnable(dispatcher, currentTimeMillis, str));
    }
}
