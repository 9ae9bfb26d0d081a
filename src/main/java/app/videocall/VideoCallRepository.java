/*
 * Declares the two video call operations, fetching appointment details and reporting arrival, each
 * returning an RxJava Single.
 */
package app.videocall;

import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;
import io.reactivex.Single;

public interface VideoCallRepository {
    Single<VideoAppointmentDetails> getAppointmentDetails(String appointmentId, String memberIdCode, String memberIdType);

    Single<VideoCallUpdateStatusResponse> updateArrivalStatus(String appointmentId, String devicePushIdentifier);
}
