/*
 * Retrofit endpoint declarations for member tutorials, generic approvals and referrals. Each call
 * returns an RxJava Single that emits one parsed response or an error. Member-scoped paths take
 * both a member id code and a member id as path segments.
 */
package mydocuments.api

import com.renletix.obnetec.api.mydocuments.model.ApprovalsItem
import com.renletix.obnetec.api.mydocuments.model.ReferralsRaw
import com.renletix.obnetec.api.mydocuments.model.TutorialsItem
import com.renletix.obnetec.api.mydocuments.model.TutorialsRequestBody
import app.telemetry.LogTag
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface MyDocumentsApi {

    /**
     * The tutorials request carries its filters only in the JSON body, with no path or query
     * values.
     */
    @LogTag("51053")
    @POST("esbapi/mac/v1/members/tutorials")
    fun postTutorials(@Body requestBody: TutorialsRequestBody): Single<List<TutorialsItem>>

    /**
     * The path placeholders are bound by the names given to Path, not by parameter order, so
     * memberId may come first here.
     */
    @LogTag("51055")
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/approvals/generic")
    fun postGenericApprovals(
        @Path("member_id") memberId: String,
        @Path("member_id_code") memberIDCode: String,
        @Query("form_date_start") fromDate: String,
        @Query("form_date_end") toDate: String,
        @Body body: Map<String, String>,
    ): Single<List<ApprovalsItem>>

    /**
     * Referrals are fetched with GET, so the date range travels only in the date_from and date_to
     * query parameters; no body is sent.
     */
    @LogTag("51054")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/referrals")
    fun getReferrals(
        @Path("member_id") memberId: String,
        @Path("member_id_code") memberIDCode: String,
        @Query("date_from") fromDate: String,
        @Query("date_to") toDate: String,
    ): Single<ReferralsRaw>
}
