/*
 * Converts a Retrofit response from the OTP login call into an OtpLoginServiceResponse. It copies
 * the raw status code and message and, when a body exists, the connection fields.
 */
package auth.otp;

import com.renletix.obnetec.api.model.otp.OtpLoginServiceRaw;
import com.renletix.obnetec.api.model.otp.OtpLoginServiceResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;

public final class LoginResponseMapper implements Function {
    @Override
    public Object apply(Object t) throws Exception {
        final Response resObj = (Response) t;

        final okhttp3.Response header = resObj.raw();
        final int responseCode = header.code();
        final String message = header.message();

        // A null body gives only code and message. Otherwise the third argument is always null,
        // followed by danaInfo, port, the SSL flag and the SSO value that LoginResponseConsumer
        // reads.
        return resObj.body() != null
                ? new OtpLoginServiceResponse(responseCode,
                message,
                null,
                ((OtpLoginServiceRaw) resObj.body()).danaInfo,
                ((OtpLoginServiceRaw) resObj.body()).port,
                ((OtpLoginServiceRaw) resObj.body()).ssL,
                ((OtpLoginServiceRaw) resObj.body()).ssO)

                : new OtpLoginServiceResponse(responseCode, message);
    }
}
