package app.videoapi;

import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallAppointmentDetailsRaw;
import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallUpdateStatusResponseRaw;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

/**
 * Video visits of the waiting room. The member and device data travel as a JSON MAC-Input header
 * (VideoCallRepositoryImpl serializes it); the arrival body is already JSON.
 */
public interface VideoCallApiService {
    @GET("esbapi/mac/v1/video_appointments/{appointment_id}")
    Single<VideoCallAppointmentDetailsRaw> getAppointmentDetails(@Path("appointment_id") String appointmentId, @Header("MAC-Input") String macInput);

    @POST("esbapi/mac/v1/video_appointments/{appointment_id}/status")
    Single<VideoCallUpdateStatusResponseRaw> updateArrivalStatus(@Path("appointment_id") String appointmentId, @Header("MAC-Input") String macInput, @Body String body);
}
