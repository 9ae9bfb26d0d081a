package app.callbacks2;

/**
 * The app-wide state that the remote configuration sets. Callers dispatch on the ordinal: the
 * error manager reports maintenance for FORCE_MAINTENANCE, a forced update for FORCE_UPDATE and
 * clears a standing one on NORMAL; the splash goes on only with LIMITED or NORMAL.
 */
public enum CallbackResult {
    FORCE_MAINTENANCE,
    FORCE_UPDATE,
    BLOCKED,
    LIMITED,
    NORMAL
}
