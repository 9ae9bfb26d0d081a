package com.renletix.obnetec.exceptions.login;

/**
 * Exception thrown when a general error occurs during login.
 */
public class GeneralLoginException extends RuntimeException {
    public GeneralLoginException() {
    }

    /**
     * Unchecked; the message is stored by RuntimeException, otherwise it is null.
     */
    public GeneralLoginException(String detailMessage) {
        super(detailMessage);
    }
}
