package app.work.core;

import androidx.work.Logger;

/**
 * Holds the log tag and side-file suffixes used for work database paths.
 */
public final class WorkDbPaths {
    public static final String TAG = Logger.tagWithPrefix("WrkDbPathHelper");

    /** Suffixes of the side files SQLite keeps next to a database file. */
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};
}
