package app.videocall;

import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;

public interface VideoCallRepository {
    ue0.q_2<VideoAppointmentDetails> getAppointmentDetails(String appointmentId, String memberIdCode, String memberIdType);

    /**
     * devicePushIdentifier is sent inside a JSON header, not as a plain value.
     */
    ue0.q_2<VideoCallUpdateStatusResponse> updateArrivalStatus(String appointmentId, String devicePushIdentifier);
}
