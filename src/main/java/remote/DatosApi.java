package remote;

import com.renletix.obnetec.api.model.datos.DatosEligibilityResponseRaw;
import com.renletix.obnetec.api.model.datos.DatosTokenResponseRaw;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Datos partner-app calls: the member's eligibility, then the tokens handed to the partner app.
 * The paths are not in the code; they follow the members/{member_id_code}/{member_id} form of the
 * other member APIs.
 */
public interface DatosApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/datos/eligibility")
    Single<DatosEligibilityResponseRaw> getEligibility(@Path("member_id_code") int idCode, @Path("member_id") String idNumber);

    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/datos/token")
    Single<DatosTokenResponseRaw> getToken(@Path("member_id_code") int idCode, @Path("member_id") String idNumber);
}
