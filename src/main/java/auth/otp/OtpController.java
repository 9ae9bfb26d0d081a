/*
 * Drives the OTP network calls. Each request runs on the IO scheduler, is observed on the Android
 * main thread, passes through a mapper from OtpDependencies, and reaches success and error
 * consumers that are given this controller. Those consumers report back through deliverResponse
 * and deliverError, which wrap results into an OtpServiceResponse for the caller's callback. A
 * static cookie map is shared by every instance and emptied by reset.
 */
package auth.otp;

import app.callbacks.OtpLoginHelper;
import app.common.StringBuilders;
import app.parcel.ViewUtils;
import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;
import com.renletix.obnetec.api.model.otp.OtpServiceResponse;
import com.renletix.obnetec.network.JuniperOverloadException;
import java.util.HashMap;
import retrofit2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OtpController {
    /**
     * Static, so all controllers share one cookie map; LoginResponseConsumer reads it and reset()
     * empties it.
     */
    public static HashMap cookies = new HashMap();

    public OtpDependencies services;
    public OtpLoginHelper flow;

    public OtpController(OtpDependencies services, OtpLoginHelper flow) {
        this.services = services;
        this.flow = flow;
    }

    public void reset() {
        cookies.clear();
        // Both the controller's map and the interceptor's map are cleared, so no cookie carries
        // over into the next attempt.
        CookieInterceptor.cookies.clear();
    }

    public void generateSms(String oldJwt, String phone, final OtpSmsCallback callback) {
        // The old token goes out as a bearer header. Success reaches ActionConsumer along with the
        // phone number, and errors reach GenerateSmsConsumer.
        services.apiClient.getOtpServiceWithMac(
                "https://portal.example/infosec/otp/generate?target=sms",
                bearerHeader(oldJwt),
                "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(services.dispatcher)
                .subscribe(new ActionConsumer(this, callback, phone, 0),
                        new GenerateSmsConsumer(this, callback, 0));
    }

    /**
     * Starts the OTP login: the first jwt comes from the login page's "jwt" header, then the
     * member's "idCode-idNumber" and password go to the weak auth call (LoginFlowConsumer 0).
     */
    public void login(int idCode, String idNumber, String password, OtpSmsCallback callback) {
        // %s prints the int through toString, so the locale does not change the digits: idCode 12
        // with idNumber "345" gives "12-345".
        String id = String.format(new java.util.Locale("iw"), "%s-%s", idCode, idNumber);
        services.apiClient.fetchLoginPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(services.handler)
                .subscribe(new LoginFlowConsumer(this, callback, id, password, 0),
                        new AuthErrorConsumer(this, callback, 0));
    }

    public String bearerHeader(String token) {
        // A null token gives an empty header string rather than "Bearer null".
        return token != null ? ViewUtils.concat("Bearer ", token) : "";
    }

    public String jwtHeader(OtpBaseServiceResponse otpServiceValidResponse) {
        return otpServiceValidResponse.jwt != null ? StringBuilders.of("Bearer ").append(otpServiceValidResponse.jwt).toString() : "";
    }

    public void deliverResponse(String message, OtpBaseServiceResponse otpServiceValidResponse, OtpResponseCallback callback, OtpServiceType type) {
        // A non-null message overrides the one carried by the response.
        String messageToDeliver = message == null ? otpServiceValidResponse.message : message;
        callback.onResponse(new OtpServiceResponse(otpServiceValidResponse.responseCode, messageToDeliver, type));
    }

    public void deliverError(Throwable throwable, OtpResponseCallback callback, OtpServiceType type) {
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            callback.onResponse(new OtpServiceResponse(e.code(), e.message(), type));

        } else if (throwable instanceof JuniperOverloadException) {
            // Overload errors ignore the caller's type and always report code -1 with
            // JUNIPER_OVERLOAD.
            callback.onResponse(new OtpServiceResponse(-1, "TOO_MANY", OtpServiceType.JUNIPER_OVERLOAD));

        } else {
            // Any other failure reaches the callback as null, so implementations must accept a
            // null response.
            callback.onResponse(null);
        }
    }
}
