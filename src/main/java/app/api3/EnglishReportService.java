package app.api3;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.appointments.EnglishReportRaw;

import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

/**
 * English report API
 */
public interface EnglishReportService {
    /**
     * Retrieves english report by memberIdCode and memberId.
     *
     * @param memberIdCode member id code
     * @param memberId     member id
     */
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/{app_code}/selpatdata")
    @LogTag("51039")
    Single<EnglishReportRaw> getEnglishReport(@Path("member_id_code") int memberIdCode,
                                              @Path("member_id") String memberId,
                                              @Path("app_code") String appCode);
}
