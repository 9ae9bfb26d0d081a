/*
 * Unchecked exception with a no-message constructor and one taking a detail message.
 */
package com.renletix.obnetec.network;

public class JuniperSessionTimeoutException extends RuntimeException {

    public JuniperSessionTimeoutException() {
    }

    public JuniperSessionTimeoutException(String detailMessage) {
        super(detailMessage);
    }
}
