/*
 * Unchecked, so callers need no throws clause; offers empty and message constructors.
 */
package com.renletix.obnetec.network;

/* Authentication token exception. */
public class AuthTokenException extends RuntimeException {

    public AuthTokenException() {
    }

    public AuthTokenException(String detailMessage) {
        super(detailMessage);
    }
}
