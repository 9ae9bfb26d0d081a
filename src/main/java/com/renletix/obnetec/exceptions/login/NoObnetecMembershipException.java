package com.renletix.obnetec.exceptions.login;

/**
 * Exception thrown when the user has no membership.
 */
public class NoObnetecMembershipException extends RuntimeException {
    public NoObnetecMembershipException() {
    }

    /**
     * Unchecked; the message is stored by RuntimeException, otherwise it is null.
     */
    public NoObnetecMembershipException(String detailMessage) {
        super(detailMessage);
    }
}
