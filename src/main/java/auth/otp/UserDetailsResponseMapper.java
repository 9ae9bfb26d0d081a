/*
 * Maps a Retrofit response into an OtpUserDetailsResponse. The code and message come from the raw
 * HTTP response. When a body is present, the jwt is added along with the phone, email,
 * isKosherPhone, allowedAge and digitalUser values from its userDetails.
 */
package auth.otp;

import okhttp3.Response;

import com.renletix.obnetec.api.model.otp.DetailsRaw;
import com.renletix.obnetec.api.model.otp.OtpUserDetailsResponse;
import io.reactivex.functions.Function;

public final class UserDetailsResponseMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        OtpUserDetailsResponse otpUserDetailsResponse;
        retrofit2.Response resultPair = (retrofit2.Response) o;
        Response httpResponse = resultPair.raw();
        int i = httpResponse.code();
        String str = httpResponse.message();
        Object body = resultPair.body();
        // With a body, userDetails must be non-null or this throws NullPointerException. Without a
        // body, the two-argument constructor is used, and DetailsResponseConsumer then judges the
        // reply by its code.
        if (body != null) {
            DetailsRaw detailsRaw = (DetailsRaw) body;
            otpUserDetailsResponse = new OtpUserDetailsResponse(i, str, detailsRaw.jwt, detailsRaw.userDetails.phone, detailsRaw.userDetails.email, detailsRaw.userDetails.isKosherPhone, detailsRaw.userDetails.allowedAge, detailsRaw.userDetails.digitalUser);
        } else {
            otpUserDetailsResponse = new OtpUserDetailsResponse(i, str);
        }
        return otpUserDetailsResponse;
    }
}
