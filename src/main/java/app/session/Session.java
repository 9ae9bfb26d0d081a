package app.session;

/** The session that ClientAdapterFactory hands to each ClientAdapter with the log client. */
public final class Session {
}
