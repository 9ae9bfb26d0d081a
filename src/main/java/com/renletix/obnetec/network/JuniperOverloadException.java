package com.renletix.obnetec.network;

/**
 * Exception thrown when Juniper is overloaded.
 */
public class JuniperOverloadException extends RuntimeException {

    public JuniperOverloadException() {
    }

    /**
     * Unchecked; the message is stored by RuntimeException, otherwise it is null.
     */
    public JuniperOverloadException(String detailMessage) {
        super(detailMessage);
    }
}
