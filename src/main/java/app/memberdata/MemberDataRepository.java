package app.memberdata;

import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;

import app.rx2.q_2;

/**
 * Member lookups, each returned as a q_2 of the response type.
 */
public interface MemberDataRepository {
    /**
     * Implementations may serve this from an arrival-status update rather than a plain lookup.
     */
    q_2<VideoCallUpdateStatusResponse> getMemberDetails(String memberId, String devicePushIdentifier);

    q_2<VideoAppointmentDetails> getMemberEligibility(String memberId, String memberIdCode, String appointmentId);
}
