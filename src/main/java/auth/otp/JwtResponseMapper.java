/*
 * Turns a Retrofit response into an OtpBaseServiceResponse, taking the raw HTTP code and message
 * and the jwt response header. The body is not read, and a missing header gives a null jwt.
 */
package auth.otp;

import okhttp3.Response;

import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import io.reactivex.functions.Function;

public final class JwtResponseMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        Response httpResponse = ((retrofit2.Response) o).raw();
        return new OtpBaseServiceResponse(httpResponse.code(), httpResponse.message(), httpResponse.header("jwt"));
    }
}
