/*
 * Declares three Retrofit POST endpoints for test-result documents, each returning an RxJava
 * Single that emits one parsed response or one error.
 */
package testresults

import com.renletix.obnetec.api.testresults.model.GetTestResultFileBody
import com.renletix.obnetec.api.testresults.model.PdfRequestBody
import com.renletix.obnetec.api.testresults.model.ResultResponse
import com.renletix.obnetec.api.testresults.model.ResultUnifiedResponse
import com.renletix.obnetec.api.testresults.model.UnifiedRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import app.telemetry.LogTag
import io.reactivex.Single

interface TestResultsApi {

    /**
     * The four path values fill the URL placeholders; a null dataTypeCode leaves the
     * data_type_code query parameter out of the URL.
     */
    @LogTag("51154")
    @POST("webapi/mac/v1/members/{member_code}/{member_id}/get_test_result_file/{category_id}/{request_id}")
    fun getTestResultFile(@Path("member_code") memberIdCode: Int,
                          @Path("member_id") memberId: String,
                          @Path("category_id") categoryId: Int,
                          @Path("request_id") requestId: String,
                          @Query("data_type_code") dataTypeCode: Int?,
                          @Body body: GetTestResultFileBody): Single<ResultResponse>

    /**
     * The Headers annotation sets the request's Content-Type to JSON for the PdfRequestBody.
     */
    @LogTag("51040")
    @Headers("Content-Type: application/json")
    @POST("esbapi/mac/v1/infrastructures/pdf_storage/docs/path")
    fun getPdfDocumentPath(@Body filePath: PdfRequestBody): Single<ResultResponse>

    /**
     * Unlike getPdfDocumentPath, this call also sends an Accept header for JSON and maps the reply
     * to ResultUnifiedResponse.
     */
    @LogTag("51041")
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("esbapi/mac/v1/infrastructures/pdf_storage/docs/unified")
    fun getUnifiedPdfDocument(@Body body: UnifiedRequestBody): Single<ResultUnifiedResponse>
}
