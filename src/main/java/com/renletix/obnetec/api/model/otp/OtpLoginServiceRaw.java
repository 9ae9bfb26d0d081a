/*
 * Gson target for the OTP login reply; Port and SSL are boxed, so absent keys read null rather
 * than zero or false.
 */
package com.renletix.obnetec.api.model.otp;

import com.google.gson.annotations.SerializedName;

public class OtpLoginServiceRaw {

    @SerializedName("DanaInfo")
    public String danaInfo;

    @SerializedName("Port")
    public Integer port;

    @SerializedName("SSL")
    public Boolean ssL;

    @SerializedName("SSO")
    public String ssO;

}
