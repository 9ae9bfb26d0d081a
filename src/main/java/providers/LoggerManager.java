package providers;

/**
 * The Flutter channel's logging dependency: BI events and technical log lines sent from Flutter
 * go through the app's BiLogger and Timber while the message handler holds this manager.
 */
public final class LoggerManager {

    /** The technical log alarms, run only while the session is active and the app in the foreground. */
    public timers.RepeatingTimer alarmScheduler;
    public boolean alarmsRunning;

    public LoggerManager() {
    }
}
