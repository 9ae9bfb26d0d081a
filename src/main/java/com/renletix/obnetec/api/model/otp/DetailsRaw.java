/*
 * Gson target for the OTP user-details reply: status, message, jwt and a nested details object,
 * all held in public mutable fields. OtpUserDetailsResponse's long constructor takes the same
 * values as arguments.
 */
package com.renletix.obnetec.api.model.otp;

import com.google.gson.annotations.SerializedName;

public class DetailsRaw {

    @SerializedName("details")
    public UserDetails userDetails;

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("jwt")
    public String jwt;

    public class UserDetails {
        @SerializedName("phone")
        public String phone;

        @SerializedName("email")
        public String email;

        /**
         * Primitive flags, so missing keys read false.
         */
        @SerializedName("isKosherPhone")
        public boolean isKosherPhone;

        @SerializedName("allowedAge")
        public boolean allowedAge;

        @SerializedName("digitalUser")
        public boolean digitalUser;
    }

}
