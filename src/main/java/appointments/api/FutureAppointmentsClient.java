package appointments.api;

import app.appointment6.FutureAppointment;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The future appointments of a family, asked for all its members in one request (the timeline's
 * appointments).
 */
public interface FutureAppointmentsClient {
    /** Each body entry holds "member_id_code" and "member_id". */
    @POST("esbapi/mac/v1/members/appointments/future")
    Single<List<FutureAppointment>> getFutureAppointments(@Body List<Map<String, String>> members);
}
