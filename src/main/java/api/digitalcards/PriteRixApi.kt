/*
 * Retrofit endpoint that posts a request for one member and returns link data as an Rx Single; the
 * leading slash makes the path resolve from the host root rather than the base URL's path.
 */
package api.digitalcards

import digitalcardmodels.PriteRixRequest
import links.LinkData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PriteRixApi {

    @POST("/webapi/mac/v1/members/{member_code}/{member_id}/digitalcards/google/request")
    fun requestGooglePriteRix(
        @Path(value = "member_code") memberCode: Int,
        @Path(value = "member_id") memberId: String,
        @Body priteRixRequest: PriteRixRequest
    ): Single<LinkData>
}
