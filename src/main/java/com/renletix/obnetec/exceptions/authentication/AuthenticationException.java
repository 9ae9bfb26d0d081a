package com.renletix.obnetec.exceptions.authentication;

/**
 * A failed authentication step; the cause says why (for example a JuniperOverloadException when
 * the gateway is full).
 */
public class AuthenticationException extends RuntimeException {
    public AuthenticationException(Throwable cause) {
        super(cause);
    }
}
