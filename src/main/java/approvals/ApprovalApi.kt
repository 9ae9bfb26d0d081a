/*
 * Declares Retrofit calls on a single member approval URL, addressed by member id code, member id
 * and approval type. GET returns the approvals as a SubsidiaryResponse in an RxJava Single. PATCH
 * and DELETE return a Completable that only signals success or error. Every call carries the same
 * LogTag value.
 */
package approvals

import app.subsidiary2.SubsidiaryResponse
import app.telemetry.LogTag
import retrofit2.http.Path
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import io.reactivex.Completable
import io.reactivex.Single

interface ApprovalApi {
    @LogTag("51170")
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/patient/approvals/{approval_type}")
    fun fetchApprovals(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Path("approval_type") approvalType: String
    ): Single<SubsidiaryResponse>

    /**
     * PATCH sends no request body, so the path alone identifies what is updated.
     */
    @LogTag("51170")
    @PATCH("webapi/mac/v1/members/{member_id_code}/{member_id}/patient/approvals/{approval_type}")
    fun updateApproval(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Path("approval_type") approvalType: String
    ): Completable

    @LogTag("51170")
    @DELETE("webapi/mac/v1/members/{member_id_code}/{member_id}/patient/approvals/{approval_type}")
    fun deleteApproval(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Path("approval_type") approvalType: String
    ): Completable
}
