package app.belvolor;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The appointment switch indication: how many earlier appointments match a waiting-list
 * appointment.
 */
public interface BelvoLorApi {
    @GET("esbapi/mac/v1/members/appointments/{appointment_id}/switch_it/matches")
    Single<Integer> getMatchCount(@Path("appointment_id") String appointmentId);
}
