/*
 * Base result for OTP service calls: a numeric response code, a message and an optional jwt, all
 * public and mutable.
 */
package com.renletix.obnetec.api.model.otp;

public class OtpBaseServiceResponse {

    public int responseCode;
    public String message;
    public String jwt;

    public OtpBaseServiceResponse(int responseCode, String message, String jwt) {
        this.responseCode = responseCode;
        this.message = message;
        this.jwt = jwt;
    }

    /**
     * Leaves jwt null; the subclasses' two-argument constructors route through here.
     */
    public OtpBaseServiceResponse(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
