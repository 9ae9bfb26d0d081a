/*
 * Turns a Retrofit response into an OtpBaseServiceResponse. The code and message always come from
 * the raw HTTP response; the jwt comes from the OtpServiceRaw body when there is one.
 */
package auth.otp;

import okhttp3.Response;

import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import com.renletix.obnetec.api.model.otp.OtpServiceRaw;
import io.reactivex.functions.Function;

public final class ServiceResponseMapper implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        OtpBaseServiceResponse otpBaseServiceResponse;
        retrofit2.Response resultPair = (retrofit2.Response) o;
        Response httpResponse = resultPair.raw();
        int i = httpResponse.code();
        String str = httpResponse.message();
        Object body = resultPair.body();
        // Retrofit gives a null body for non-2xx statuses. In that case the two-argument
        // constructor is used and no jwt is taken.
        if (body != null) {
            otpBaseServiceResponse = new OtpBaseServiceResponse(i, str, ((OtpServiceRaw) body).jwt);
        } else {
            otpBaseServiceResponse = new OtpBaseServiceResponse(i, str);
        }
        return otpBaseServiceResponse;
    }
}
