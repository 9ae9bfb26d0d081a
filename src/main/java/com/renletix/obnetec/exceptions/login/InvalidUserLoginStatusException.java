package com.renletix.obnetec.exceptions.login;

/**
 * Exception thrown when an invalid user login status is returned.
 */
public class InvalidUserLoginStatusException extends RuntimeException {
    public InvalidUserLoginStatusException() {
    }

    /**
     * Unchecked; the message is stored by RuntimeException, otherwise it is null.
     */
    public InvalidUserLoginStatusException(String detailMessage) {
        super(detailMessage);
    }
}
