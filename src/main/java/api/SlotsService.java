package api;

import com.renletix.obnetec.api.model.appointments.AvailableAppointmentsRaw;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Free appointment slots of a provider between two dates. AppointmentService leaves the hour range
 * and the three filters after it unset; Retrofit drops null query values.
 */
public interface SlotsService {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/slots")
    Single<AvailableAppointmentsRaw> getAppointmentSlots(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Query("provider_id") String providerId, @Query("service_type") String serviceType, @Query("location_code") String locationCode, @Query("from_date") String fromDate, @Query("from_hour") String fromHour, @Query("to_date") String toDate, @Query("to_hour") String toHour, @Query("visit_type") String visitType, @Query("gender") String gender);
}
