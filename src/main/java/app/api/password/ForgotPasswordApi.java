/*
 * Retrofit call that sends a forgot-password body to one member's password resource.
 */
package app.api.password;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.user.ForgotPasswordBody;
import com.renletix.obnetec.api.model.user.PasswordManipulationResponseRaw;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface ForgotPasswordApi {
   /**
    * PATCH on a path built from the numeric member code and the string member id; the Single emits
    * the parsed response or an error.
    */
   @LogTag("51089")
   @PATCH("webapi/mac/v2/members/{mem_code}/{mem_id}/password")
   Single<PasswordManipulationResponseRaw> forgotPassword(
      @Path("mem_code") int memCode, @Path("mem_id") String memId, @Body ForgotPasswordBody body
   );
}
