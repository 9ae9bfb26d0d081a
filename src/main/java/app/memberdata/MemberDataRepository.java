/*
 * Declares two member lookups that return RxJava Single results. One takes a member id and a push
 * identifier; the other takes a member id, an id code and an appointment id.
 */
package app.memberdata;

import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;

import io.reactivex.Single;

public interface MemberDataRepository {
    Single<VideoCallUpdateStatusResponse> getMemberDetails(String memberId, String devicePushIdentifier);

    Single<VideoAppointmentDetails> getMemberEligibility(String memberId, String memberIdCode, String appointmentId);
}
