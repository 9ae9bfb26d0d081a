package com.renletix.obnetec.exceptions.login;

/**
 * Exception thrown when invalid Couchbase tokens are received during login.
 */
public class InvalidCouchbaseTokensException extends RuntimeException {
    public InvalidCouchbaseTokensException() {
    }

    /**
     * Unchecked; the message is stored by RuntimeException, otherwise it is null.
     */
    public InvalidCouchbaseTokensException(String detailMessage) {
        super(detailMessage);
    }
}
