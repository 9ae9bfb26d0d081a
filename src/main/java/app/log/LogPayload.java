package app.log;

/** What a log upload carries: one log entry or a batch of them. */
public interface LogPayload {
}
