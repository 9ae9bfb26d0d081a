/*
 * Declares the Retrofit endpoints for a member's lab results, their report files, and the set of
 * tracked tests. Every call returns an RxJava Single, so no request is sent until something
 * subscribes. Most paths begin with a numeric member code and a string member id, and the report
 * and file calls return file-response wrappers rather than result lists.
 */
package app.labs.api

import io.reactivex.Single
import app.telemetry.LogTag
import com.obnetec.labssdk.data.tracking.model.LabsSdkTrackedTest
import com.obnetec.labssdk.sdk.common.LabsSdkEnglishReportFileResponse
import com.obnetec.labssdk.sdk.common.LabsSdkFileResponse
import com.obnetec.labssdk.sdk.common.LabsSdkRequestBody
import com.obnetec.labssdk.sdk.model.LabsSdkResponseRaw
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LabsResultsApi {
    @LogTag("51042")
    @GET("webapi/mac/v2/members/{mem_code}/{mem_id}/results/labs")
    fun getLabResults(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String,
        @Query("request_id") requestId: String,
    ): Single<List<LabsSdkResponseRaw>>

    @LogTag("51043")
    @GET("webapi/mac/v2/members/{mem_code}/{mem_id}/results/labs/irregular")
    fun getIrregularLabResults(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
    ): Single<List<LabsSdkResponseRaw>>

    /**
     * Shares its URL with getLabResults and differs only by sending test_id in place of
     * request_id. idCode is nullable here, but Retrofit refuses a null path value when it builds
     * the request.
     */
    @LogTag("51045")
    @GET("webapi/mac/v2/members/{mem_code}/{mem_id}/results/labs")
    fun getLabResultsByTest(
        @Path("mem_code") idCode: Int?,
        @Path("mem_id") idNumber: String,
        @Query("test_id") testId: String,
    ): Single<List<LabsSdkResponseRaw>>

    /**
     * Retrofit drops any query parameter whose value is null. A call with a null request_id,
     * test_id or is_partial therefore sends the request without those keys, while irregular_only
     * is always sent.
     */
    @GET("webapi/mac/v1/members/{mem_code}/{mem_id}/results/labs/report")
    fun getLabResultsPdf(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String,
        @Query("request_id") requestId: String?,
        @Query("test_id") testId: String?,
        @Query("irregular_only") irregularOnly: Boolean,
        @Query("is_partial") isPartial: Boolean?,
    ): Single<LabsSdkFileResponse>

    /**
     * Booleans are written into the query as "true" or "false". is_graph therefore always appears
     * in the URL.
     */
    @LogTag("51124")
    @GET("webapi/mac/v1/members/{mem_code}/{mem_id}/results/labs/compare/report")
    fun getLabComparisonReport(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String,
        @Query("test_id") testId: String,
        @Query("date_of_result") labDate: String,
        @Query("is_graph") isGraph: Boolean
    ): Single<LabsSdkFileResponse>

    /**
     * Uses differently named placeholders but the same member code and id order, plus an app_code
     * segment.
     */
    @LogTag("51039")
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/{app_code}/selpatdata")
    fun getEnglishReport(
        @Path("member_id_code") idCode: Int,
        @Path("member_id") idNumber: String,
        @Path("app_code") appCode: String,
    ): Single<LabsSdkEnglishReportFileResponse>

    /**
     * Posts to the esbapi base path rather than webapi. The body is serialized by whatever
     * converter the Retrofit instance was built with.
     */
    @LogTag("51040")
    @POST("esbapi/mac/v1/infrastructures/pdf_storage/docs/path")
    fun storeReportPath(@Body filePath: LabsSdkRequestBody): Single<LabsSdkFileResponse>

    @GET("webapi/mac/v1/members/{mem_code}/{mem_id}/results/labs/tracking")
    fun getTrackedTestIds(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String
    ): Single<List<LabsSdkTrackedTest>>

    @GET("webapi/mac/v1/members/{mem_code}/{mem_id}/results/labs/latest/tracking")
    fun getTrackedTests(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String
    ): Single<List<LabsSdkResponseRaw>>

    /**
     * Sends a PUT with no body. Because the result is wrapped in Result, HTTP error codes and I/O
     * failures reach the subscriber as a Result value instead of failing the Single.
     */
    @PUT("webapi/mac/v1/members/{mem_code}/{mem_id}/results/labs/tracking/{test_id}")
    fun toggleTestTrackingState(
        @Path("mem_code") idCode: Int,
        @Path("mem_id") idNumber: String,
        @Path("test_id") testId: String,
    ): Single<Result<Void>>
}
