/*
 * OTP login result that extends the base code, message and jwt with danaInfo, port, ssl and sso.
 * These are set by the long constructor and read through public fields or getters.
 */
package com.renletix.obnetec.api.model.otp;

public class OtpLoginServiceResponse extends OtpBaseServiceResponse {

    public String danaInfo;
    public Integer port;
    public Boolean ssl;
    public String sso;

    /**
     * Leaves jwt and all four login fields null.
     */
    public OtpLoginServiceResponse(int responseCode, String message) {
        super(responseCode, message);
    }

    public OtpLoginServiceResponse(int responseCode, String message, String jwt, String danaInfo, Integer port, Boolean ssl, String sso) {
        super(responseCode, message, jwt);
        this.danaInfo = danaInfo;
        this.port = port;
        this.ssl = ssl;
        this.sso = sso;
    }

    public String getDanaInfo() {
        return danaInfo;
    }

    public Integer getPort() {
        return port;
    }

    public String getSSO() {
        return sso;
    }

    /**
     * Returns the boxed ssl value, which is null after the two-argument constructor.
     */
    public Boolean getsSSL() {
        return ssl;
    }
}
