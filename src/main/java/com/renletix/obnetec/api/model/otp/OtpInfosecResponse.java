/*
 * OTP result that adds a destination, a RelayState value and a SAMLResponse value to the base code
 * and message.
 */
package com.renletix.obnetec.api.model.otp;

public class OtpInfosecResponse extends OtpBaseServiceResponse {

    public String destination;
    public String relayState;
    public String samlResponse;

    public OtpInfosecResponse(int responseCode, String message) {
        super(responseCode, message);
    }

    public OtpInfosecResponse(int responseCode, String message, String destination, String relayState, String samlResponse) {
        // jwt is passed as null, so neither constructor sets a token; it stays null unless the
        // public field is assigned later.
        super(responseCode, message, null);
        this.destination = destination;
        this.relayState = relayState;
        this.samlResponse = samlResponse;
    }
}
