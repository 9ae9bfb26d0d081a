/*
 * Converts a Retrofit response into an OtpInfosecResponse. The status code and message come from
 * the raw HTTP response, and when a body exists its destination and payload fields are added.
 */
package auth.otp;

import com.renletix.obnetec.api.model.otp.InfosecServiceRaw;
import com.renletix.obnetec.api.model.otp.OtpInfosecResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;

public final class InfosecResponseMapper implements Function {
    @Override
    public Object apply(Object t) throws Exception {
        final Response resObj = (Response) t;

        final okhttp3.Response header = resObj.raw();
        final int responseCode = header.code();
        final String message = header.message();

        // Retrofit leaves body() null for non-2xx replies, so in that case the result carries only
        // the status code and message.
        return resObj.body() != null
                ? new OtpInfosecResponse(responseCode, message, ((InfosecServiceRaw) resObj.body()).destination,
                ((InfosecServiceRaw) resObj.body()).payload.relayState,
                ((InfosecServiceRaw) resObj.body()).payload.samlResponse)
                : new OtpInfosecResponse(responseCode, message);
    }
}
