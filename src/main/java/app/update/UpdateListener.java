package app.update;

/**
 * Told the outcome of an in-app update check; the update flow casts it to the listener that holds
 * the activity and the update type.
 */
public interface UpdateListener {
    void onNoUpdateAvailable();
}
