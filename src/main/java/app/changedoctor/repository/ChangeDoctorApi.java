package app.changedoctor.repository;

import io.reactivex.Completable;
import io.reactivex.Single;
import results.ResultWrapper;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The change-doctor service: whether the member may change the doctor now, and the change of the
 * doctor to the chosen position.
 */
public interface ChangeDoctorApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/associated_doctor/change_eligibility")
    Single<ResultWrapper> checkEligibility(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);

    @POST("esbapi/mac/v1/members/associated_doctor/positions/{position_id}/employees/{employee_id}")
    Completable changeDoctor(@Path("position_id") String positionId, @Path("employee_id") String employeeId);
}
