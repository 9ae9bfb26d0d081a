package approvals

import app.subsidiary2.SubsidiaryResponse
import app.telemetry.LogTag
import retrofit2.http.Path
import tj0.b_2
import tj0.f_2
import tj0.n_2
import app.rx2.a_2
import app.rx2.q_2

interface ApprovalApi {
    /**
     * All three calls share this tag and path. Only the method annotation and the return type tell
     * them apart.
     */
    @LogTag("51170")
    @f_2("webapi/mac/v1/members/{member_id_code}/{member_id}/patient/approvals/{approval_type}")
    fun fetchApprovals(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Path("approval_type") approvalType: String
    ): q_2<SubsidiaryResponse>

    @LogTag("51170")
    @n_2("webapi/mac/v1/members/{member_id_code}/{member_id}/patient/approvals/{approval_type}")
    fun updateApproval(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Path("approval_type") approvalType: String
    ): a_2

    @LogTag("51170")
    @b_2("webapi/mac/v1/members/{member_id_code}/{member_id}/patient/approvals/{approval_type}")
    fun deleteApproval(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Path("approval_type") approvalType: String
    ): a_2
}
