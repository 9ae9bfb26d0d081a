/*
 * A Retrofit interface whose methods each return an RxJava Single: the request runs only when
 * subscribed and yields one parsed body or an error. Paths are relative to Retrofit's base URL,
 * and the member's id code and id fill the path segments.
 */
package api;

import com.renletix.obnetec.api.appointments.model.GetProviderDetailsBody;
import com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw;
import com.renletix.obnetec.api.model.appointments.AppointmentIdRaw;
import com.renletix.obnetec.api.model.appointments.DeleteAppointmentRaw;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Appointment requests of AppointmentService: cancel an appointment, read a provider's details,
 * book a free slot.
 */
public interface AppointmentsService {
    /**
     * Although this is a POST, the appointment date, time, visit, provider and reason go as query
     * parameters, and Retrofit leaves any null one out of the URL.
     */
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/{appointment_id}/cancel")
    Single<DeleteAppointmentRaw> deleteAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("appointment_id") String appointmentId, @Query("appointment_date") String appointmentDate, @Query("appointment_time") String appointmentTime, @Query("visit_id") String visitId, @Query("provider_id") String providerId, @Query("reason") String reason);

    @POST("esbapi/mac/v1/service_providers/details")
    Single<ProviderDetailsResponseRaw> getProviderDetails(@Body GetProviderDetailsBody body);

    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/future/{appointment_id}")
    Single<app.timeline.TimelineAppointmentFutureModel> getFutureAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Path("appointment_id") String appointmentId);

    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments")
    Single<AppointmentIdRaw> bookAppointment(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Query("slot_id") String slotId);
}
