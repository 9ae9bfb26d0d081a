/*
 * Retrofit declarations that return RxJava Singles, so each request is sent only when its Single
 * is subscribed. Every path fills member_id_code and member_id from the first two parameters.
 */
package remote;

import com.renletix.obnetec.api.appointments.model.SameFieldAppointmentUpdateBody;
import com.renletix.obnetec.api.model.appointments.InstructionsForVisitTypesRaw;
import com.renletix.obnetec.api.model.appointments.SetAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.UpdateAppointmentRaw;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Requests of the appointment approval screen, made for the logged-in member (member id code and id
 * in the path). The set and update bodies are JSON text built by AppointmentApprovalFragment.
 */
public interface AppointmentApprovalApi {
    /**
     * Set uses POST, while both updates use PUT. Set and update take the body as a String, so the
     * caller passes text that is already serialized.
     */
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/set")
    Single<SetAppointmentRaw> setAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body String body);

    @PUT("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/update")
    Single<UpdateAppointmentRaw> updateAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body String body);

    /**
     * Unlike the other two writes, this takes a typed body object, which the Retrofit converter
     * serializes.
     */
    @PUT("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/same_field")
    Single<UpdateAppointmentRaw> updateSameFieldAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body SameFieldAppointmentUpdateBody body);

    /**
     * Every filter is a query parameter, and Retrofit omits any query parameter whose value is
     * null.
     */
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/visit_instructions")
    Single<InstructionsForVisitTypesRaw> getVisitInstructions(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Query("object_type") String objectType, @Query("object_id") String objectId, @Query("employee_id") String employeeId, @Query("visit_type") String visitType, @Query("location_code") String locationCode);
}
