package ui.components;

/**
 * Takes the text of a logged event; LogForwarder hands it on to CouchbaseManager's settings.
 */
public interface EventLogger {
    void log(String event);
}
