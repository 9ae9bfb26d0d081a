/*
 * Gson target for an Infosec service reply: status and message text, a destination and a method,
 * and a nested payload. OtpInfosecResponse's long constructor takes the destination and both
 * payload strings as arguments.
 */
package com.renletix.obnetec.api.model.otp;

import com.google.gson.annotations.SerializedName;

public class InfosecServiceRaw {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("destination")
    public String destination;

    @SerializedName("method")
    public String method;

    @SerializedName("payload")
    public PayLoad payload;

    public class PayLoad {
        @SerializedName("RelayState")
        public String relayState;

        @SerializedName("SAMLResponse")
        public String samlResponse;
    }
}
