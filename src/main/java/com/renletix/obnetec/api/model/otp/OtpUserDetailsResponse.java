/*
 * OTP result carrying the user's phone, email and three flags on top of the base code, message and
 * jwt.
 */
package com.renletix.obnetec.api.model.otp;

public class OtpUserDetailsResponse extends OtpBaseServiceResponse {

    public String phone;
    public String email;
    public boolean isKosherPhone;
    public boolean allowedAge;
    public boolean digitalUser;

    /**
     * Only the code and message are set; phone, email and jwt stay null and the three flags stay
     * false.
     */
    public OtpUserDetailsResponse(int responseCode, String message) {
        super(responseCode, message);
    }

    public OtpUserDetailsResponse(int responseCode, String message, String jwt, String phone, String email, boolean isKosherPhone, boolean allowedAge, boolean digitalUser) {
        super(responseCode, message, jwt);
        this.phone = phone;
        this.email = email;
        this.isKosherPhone = isKosherPhone;
        this.allowedAge = allowedAge;
        this.digitalUser = digitalUser;
    }

}
