package providers;

/**
 * The Flutter channel's logging dependency: BI events and technical log lines sent from Flutter
 * go through the app's BiLogger and Timber while the message handler holds this manager.
 */
public final class LoggerManager {

    public LoggerManager() {
    }
}
