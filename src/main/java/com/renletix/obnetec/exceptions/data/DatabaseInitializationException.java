package com.renletix.obnetec.exceptions.data;

/**
 * Exception thrown when there is an issue initializing the database.
 * <p>
 * This checked exception indicates a problem that occurred during the initialization
 * process of the database.
 * </p>
 * <p>
 * This exception does not add any new behavior or methods over the standard {@link Exception} class.
 * It is distinguished to provide more specific error information related to database initialization.
 * </p>
 */
public class DatabaseInitializationException extends Exception {
    /**
     * Constructs a new {@link DatabaseInitializationException} with no detail message.
     */
    public DatabaseInitializationException() {
    }

    /**
     * Constructs a new {@link DatabaseInitializationException} with the specified detail message.
     *
     * @param detailMessage the detail message describing the initialization error.
     */
    public DatabaseInitializationException(String detailMessage) {
        // Unlike the login and network exceptions here, this one is checked, so any method that
        // throws it must declare it and callers must catch or rethrow it.
        super(detailMessage);
    }
}
