package com.renletix.obnetec.network;

import app.juniper.AuthErrorCode;

/**
 * Exception thrown when an issue occurs with Juniper.
 */
public class JuniperException extends RuntimeException {

    public JuniperException(AuthErrorCode code) {
    }

    /**
     * The detail message becomes getMessage(); the other constructor leaves it null.
     */
    public JuniperException(AuthErrorCode code, String detailMessage) {
        super(detailMessage);
    }

}
