/*
 * Implements VideoCallRepository by serialising small header and body objects to JSON strings with
 * Gson and passing them, with the appointment id, to VideoCallApiService. Both calls subscribe on
 * the io scheduler, switch to the computation scheduler and then map the response with the
 * matching mapper. updateArrivalStatus also stamps its body with the server time as an ISO date.
 */
package app.videocall;

import com.google.gson.Gson;
import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallAppointmentDetailsHeader;
import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallUpdateStatusBody;
import com.renletix.obnetec.api.videocall.waitingroom.model.VideoCallUpdateStatusMacInputHeader;

import app.common2.FormatUtils;
import servertime.ServerTimeHolder;
import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;
import app.videoapi.VideoCallApiService;
import app.videocall2.VideoCallDetailsMapper;
import app.videocall2.VideoCallUpdateStatusMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class VideoCallRepositoryImpl implements VideoCallRepository {
    public final VideoCallDetailsMapper appointmentDetailsMapper;
    public final Gson gson;
    public final VideoCallApiService service;
    public final ServerTimeHolder serverTimeHolder;
    public final VideoCallUpdateStatusMapper updateStatusMapper;

    static {
        new ConstructorMarker(null);
    }

    public VideoCallRepositoryImpl(VideoCallApiService videoCallApiService, ServerTimeHolder serverTimeHolder, Gson gson, VideoCallDetailsMapper videoCallDetailsMapper, VideoCallUpdateStatusMapper videoCallUpdateStatusMapper) {
        this.service = videoCallApiService;
        this.serverTimeHolder = serverTimeHolder;
        this.gson = gson;
        this.appointmentDetailsMapper = videoCallDetailsMapper;
        this.updateStatusMapper = videoCallUpdateStatusMapper;
    }

    @Override
    public final Single<VideoCallUpdateStatusResponse> updateArrivalStatus(String appointmentId, String devicePushIdentifier) {
        // The header carries the fixed type voip and the device push id, and it is sent as a JSON
        // string rather than as an object.
        VideoCallUpdateStatusMacInputHeader videoCallUpdateStatusMacInputHeader = new VideoCallUpdateStatusMacInputHeader("voip", devicePushIdentifier);
        String json = this.gson.toJson(videoCallUpdateStatusMacInputHeader);
        // The server time is read when this method runs, not at subscription, so the timestamp is
        // fixed when the Single is built.
        String formatIsoDate = FormatUtils.formatIsoDate(this.serverTimeHolder.getServerTime());
        // A server time that cannot be formatted is sent as the string 0 instead of null.
        if (formatIsoDate == null) {
            formatIsoDate = "0";
        }
        VideoCallUpdateStatusBody videoCallUpdateStatusBody = new VideoCallUpdateStatusBody("arrived", formatIsoDate);
        String json2 = this.gson.toJson(videoCallUpdateStatusBody);
        // The header JSON goes before the body JSON. The request is subscribed on io and the
        // mapper runs on computation, so subscribers receive the mapped result on a computation
        // thread.
        return this.service.updateArrivalStatus(appointmentId, json, json2).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(this.updateStatusMapper);
    }

    @Override
    public final Single<VideoAppointmentDetails> getAppointmentDetails(String appointmentId, String memberIdCode, String memberIdType) {
        // memberIdCode and memberIdType are serialised together into one JSON string, which is
        // passed after the appointment id.
        VideoCallAppointmentDetailsHeader videoCallAppointmentDetailsHeader = new VideoCallAppointmentDetailsHeader(memberIdCode, memberIdType);
        VideoCallApiService videoCallApiService = this.service;
        String json = this.gson.toJson(videoCallAppointmentDetailsHeader);
        return videoCallApiService.getAppointmentDetails(appointmentId, json).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(this.appointmentDetailsMapper);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
