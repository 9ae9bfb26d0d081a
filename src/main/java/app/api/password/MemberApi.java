/*
 * Retrofit declarations for reading and updating a member's profile, identity, family, remarks and
 * passwords, each addressed by a numeric member code and a string member id in the path. The
 * return type fits what the caller needs: a Single for one parsed body, a Completable when only
 * success matters, and an Observable of the raw Response when the caller must see the HTTP status.
 */
package app.api.password;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.change_password.ValidateAndUpdatePasswordRaw;
import com.renletix.obnetec.api.model.user.BodyForUpdateCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfoRaw;
import com.renletix.obnetec.api.model.user.FamilyOffspringRaw;
import com.renletix.obnetec.api.model.user.MemberRemarksRaw;
import com.renletix.obnetec.api.model.user.PatientIdentificationBody;
import com.renletix.obnetec.api.model.user.PatientInfoBody;
import com.renletix.obnetec.api.model.user.PatientInfoRaw;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

public interface MemberApi {
   /**
    * Wrapping Void in Response lets the caller read the status code and headers without parsing
    * any body.
    */
   @LogTag("51132")
   @POST("esbapi/mac/v1/members/identification/{member_id_code}/{member_id}/identity")
   Observable<Response<Void>> updateIdentity(
      @Body PatientIdentificationBody body, @Path("member_id_code") int memberIdCode, @Path("member_id") String memberId
   );

   /**
    * Retrofit leaves out any query parameter passed as null, so callers can send only the filters
    * and remark codes they need.
    */
   @LogTag("51095")
   @GET("esbapi/mac/v1/members/{mem_code}/{mem_id}")
   Single<CustomerInfoRaw> getCustomerInfo(
      @Path("mem_code") int memCode,
      @Path("mem_id") String memId,
      @Query("filters") String filters,
      @Query("address_purpose") String addressPurpose,
      @Query("remarks_system_code") String remarksSystemCode,
      @Query("remarks_group_code") String remarksGroupCode
   );

   /**
    * Completes with no value on a successful status and signals an error otherwise.
    */
   @LogTag("51093")
   @PATCH("webapi/mac/v1/members/{mem_code}/{mem_id}/info")
   Completable updateInfo(@Path("mem_code") int memCode, @Path("mem_id") String memId, @Body BodyForUpdateCustomerInfo body);

   /**
    * The map's entries become the request body, so its keys are the field names the server
    * receives.
    */
   @LogTag("51091")
   @PATCH("webapi/mac/v1/members/{mem_code}/{mem_id}/passwords")
   Single<ValidateAndUpdatePasswordRaw> updatePasswords(@Path("mem_code") int memCode, @Path("mem_id") String memId, @Body HashMap<String, String> body);

   @LogTag("51099")
   @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/family/offsprings")
   Single<List<FamilyOffspringRaw>> getFamilyOffsprings(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);

   /**
    * PUT of the full patient info; the int app id is sent as the text of a header whose name is
    * spelled exactly as given here.
    */
   @LogTag("51098")
   @PUT("esbapi/mac/v1/members/{member_id_code}/{member_id}/info")
   Single<PatientInfoRaw> updatePatientInfo(
      @Body PatientInfoBody body,
      @Path("member_id_code") int memberIdCode,
      @Path("member_id") String memberId,
      @Header("MAC-Input") String macInput,
      @Header("Mac-CounsumerAppID") int consumerAppId
   );

   @LogTag("51090")
   @PATCH("webapi/mac/v1/members/{mem_code}/{mem_id}/passwords/reset")
   Completable resetPasswords(@Path("mem_code") int memCode, @Path("mem_id") String memId, @Body HashMap<String, String> body);

   /**
    * The fixed filters=remarks query is part of the path string, and Retrofit appends the two
    * remarks codes after it.
    */
   @LogTag("51096")
   @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}?filters=remarks")
   Single<MemberRemarksRaw> getMemberRemarks(
      @Path("member_id_code") int memberIdCode,
      @Path("member_id") String memberId,
      @Query("remarks_system_code") String remarksSystemCode,
      @Query("remarks_group_code") String remarksGroupCode
   );
}
