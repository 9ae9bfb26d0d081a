package com.renletix.obnetec.exceptions;

/**
 * Exception thrown when data is not found.
 * Extends {@link RuntimeException}.
 */
public class DataNotFoundException extends RuntimeException {

    /**
     * Constructs a new {@link DataNotFoundException} with no detail message.
     */
    public DataNotFoundException() {
    }

    /**
     * Constructs a new {@link DataNotFoundException} with the specified detail message.
     *
     * @param detailMessage the detail message.
     */
    public DataNotFoundException(String detailMessage) {
        // Unchecked, so callers need not declare it; the no-argument form leaves the message null.
        super(detailMessage);
    }
}
