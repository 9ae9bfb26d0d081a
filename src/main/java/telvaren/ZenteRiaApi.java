/*
 * Retrofit service interface with two calls under the same member-scoped path, each returning an
 * RxJava Single and each sending a MAC-Input header. The GET checks an infant's eligibility with
 * the infant identifiers as query parameters, and the POST sends a request body to register an
 * infant.
 */
package telvaren;

import com.renletix.obnetec.api.model.zenteria.ZenteRiaEligibilityRaw;
import com.renletix.obnetec.api.model.zenteria.ZenteRiaRaw;
import com.renletix.obnetec.api.model.zenteria.ZenteRiaRequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.telemetry.LogTag;
import io.reactivex.Single;

public interface ZenteRiaApi {
        @LogTag("51016")
            @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/infants/eligibility")
            Single<ZenteRiaEligibilityRaw> checkEligibility(
                    @Path("member_id_code") String memberIdCode,
                    @Path("member_id") String memberId,
                    @Query("infant_id_code") String infantIdCode,
                    @Query("infant_id") String infantId,
                    @Header("MAC-Input") String macInput
            );

        @LogTag("51017")
            @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/infants")
            Single<ZenteRiaRaw> registerInfant(
                    @Path("member_id_code") String memberIdCode,
                    @Path("member_id") String memberId,
                    @Body ZenteRiaRequestBody request,
                    @Header("MAC-Input") String macInput
            );
}
