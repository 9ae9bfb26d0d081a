/*
 * Implements MemberDataRepository by forwarding each call unchanged to a VideoCallRepository. It
 * adds no caching, mapping or error handling of its own.
 */
package app.memberdata;

import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;

import app.videocall.VideoCallRepository;

import io.reactivex.Single;

public final class MemberDataRepositoryImpl implements MemberDataRepository {
    public final VideoCallRepository dataSource;

    public MemberDataRepositoryImpl(VideoCallRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Single<VideoCallUpdateStatusResponse> getMemberDetails(String memberId, String devicePushIdentifier) {
        // Served by updateArrivalStatus, with the push identifier passed through as the second
        // argument.
        return dataSource.updateArrivalStatus(memberId, devicePushIdentifier);
    }

    @Override
    public final Single<VideoAppointmentDetails> getMemberEligibility(String memberId, String memberIdCode, String appointmentId) {
        // Served by getAppointmentDetails, with the three arguments passed in the same order.
        return dataSource.getAppointmentDetails(memberId, memberIdCode, appointmentId);
    }
}
