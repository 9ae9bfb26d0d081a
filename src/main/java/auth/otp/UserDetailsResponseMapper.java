package auth.otp;

import bj0.h0_2;

import com.renletix.obnetec.api.model.otp.DetailsRaw;
import com.renletix.obnetec.api.model.otp.OtpUserDetailsResponse;

public final class UserDetailsResponseMapper implements ye0.h_2 {
    @Override
    public final Object apply(Object o) throws Exception {
        OtpUserDetailsResponse otpUserDetailsResponse;
        pj0.a0_2 resultPair = (pj0.a0_2) o;
        h0_2 httpResponse = resultPair.a;
        int i = httpResponse.z;
        String str = httpResponse.A;
        Object body = resultPair.b;
        if (body != null) {
            DetailsRaw detailsRaw = (DetailsRaw) body;
            otpUserDetailsResponse = new OtpUserDetailsResponse(i, str, detailsRaw.jwt, detailsRaw.userDetails.phone, detailsRaw.userDetails.email, detailsRaw.userDetails.isKosherPhone, detailsRaw.userDetails.allowedAge, detailsRaw.userDetails.digitalUser);
        } else {
            otpUserDetailsResponse = new OtpUserDetailsResponse(i, str);
        }
        return otpUserDetailsResponse;
    }
}
