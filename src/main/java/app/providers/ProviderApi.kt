/*
 * Retrofit interface for practitioner ascription calls: one Completable update and three reads
 * that return lists as Singles. Each request runs when its returned Rx type is subscribed to.
 */
package app.providers

import app.doctor.ChangeBrireRaBody
import app.doctor.DoctorHistoryRaw
import app.doctor.DoctorNameRaw
import app.doctor.DoctorSearchRaw
import app.doctor.GetDoctorListBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderApi {
    @POST("/esbapi/mac/v1/providers/practitioners/ascriptions")
    fun updateDoctorAssociation(@Body changeBrireRaBody: ChangeBrireRaBody): Completable

    @POST("/esbapi/mac/v1/providers/practitioners/ascriptions/clinics-eligibility-result")
    fun getClinicsEligibility(@Body getDoctorListBody: GetDoctorListBody): Single<List<DoctorSearchRaw>>

    /**
     * Both filters are sent as integer query parameters, system_id and assign_status.
     */
    @GET("/esbapi/mac/v1/providers/practitioners/ascriptions/names")
    fun getPractitionerNames(
        @Query("system_id") systemId: Int,
        @Query("assign_status") assignStatus: Int
    ): Single<List<DoctorNameRaw>>

    /**
     * Only this call wraps its list in Result, so HTTP and network errors arrive as values in
     * onSuccess rather than through onError. member_id_code precedes member_id in the path.
     */
    @GET("/webapi/mac/v1/members/{member_id_code}/{member_id}/practitioners_with_assignment")
    fun getPractitionersWithAssignment(
        @Path("member_id") memberId: String,
        @Path("member_id_code") memberIdCode: Int,
        @Query("sys_id") systemId: Int
    ): Single<Result<List<DoctorHistoryRaw>>>
}
