/*
 * Declares three Retrofit GET endpoints under the member path, each keyed in the URL by member id
 * code and member id and narrowed by the provider's object type, object id and employee id as
 * query parameters. Eligibility and visit types return one answer as a Single, while the
 * free-appointments search returns an Observable that callers compose with
 * AppointmentApi.Transformer.
 */
package appointments.api;

import com.renletix.obnetec.api.model.appointments.AvailableAppointmentsRaw;
import com.renletix.obnetec.api.model.appointments.EligibilityRaw;
import com.renletix.obnetec.api.model.appointments.VisitTypeAndGeneralInstructionsRaw;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Appointment setup requests for a provider (object type, object id and employee id): the visit
 * types with their general instructions, and the free appointments of a month or day. Request type
 * "1" is a new appointment and "2" an update. The app leaves the unnamed filters empty; Retrofit
 * drops null query values.
 */
public interface AppointmentsClient {
    /**
     * The int member id code goes into the path as its decimal text; request_id and request_date
     * are query filters that only this call takes.
     */
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/eligibility")
    Single<EligibilityRaw> getEligibility(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId,
                                          @Query("object_type") String objectType, @Query("object_id") String objectId,
                                          @Query("employee_id") String employeeId, @Query("request_id") String requestId,
                                          @Query("request_date") String requestDate);

    /**
     * The twelve parameters map to path and query slots by their annotations, not their position,
     * so reordering them changes nothing on the wire but breaks every caller.
     */
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/visit_types")
    Single<VisitTypeAndGeneralInstructionsRaw> loadVisitTypes(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId,
                                                              @Query("object_type") String objectType, @Query("object_id") String objectId,
                                                              @Query("employee_id") String employeeId, @Query("filter1") String filter1,
                                                              @Query("filter2") String filter2, @Query("filter3") String filter3,
                                                              @Query("filter4") String filter4, @Query("filter5") String filter5,
                                                              @Query("filter6") String filter6, @Query("request_type") String requestType);

    /**
     * month, day, from_hour and to_hour narrow the slots searched and visit_type picks the kind of
     * visit; filter4 sits after the hour parameters here, unlike in loadVisitTypes, which matters
     * to the order of callers' arguments.
     */
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/free")
    Observable<AvailableAppointmentsRaw> createAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId,
                                                           @Query("object_type") String objectType, @Query("object_id") String objectId,
                                                           @Query("employee_id") String employeeId, @Query("month") String month,
                                                           @Query("visit_type") String visitType, @Query("filter1") String filter1,
                                                           @Query("filter2") String filter2, @Query("filter3") String filter3,
                                                           @Query("day") String day, @Query("from_hour") String fromHour,
                                                           @Query("to_hour") String toHour, @Query("filter4") String filter4,
                                                           @Query("request_type") String requestType);
}
