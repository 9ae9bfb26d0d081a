package com.renletix.obnetec.exceptions.login;

/**
 * Exception thrown when the user is underage.
 */
public class UnderageUserException extends RuntimeException {
    public UnderageUserException() {
    }

    /**
     * Unchecked; the message is stored by RuntimeException, otherwise it is null.
     */
    public UnderageUserException(String detailMessage) {
        super(detailMessage);
    }
}
