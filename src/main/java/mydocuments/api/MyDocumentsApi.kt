package mydocuments.api

import com.renletix.obnetec.api.mydocuments.model.ApprovalsItem
import com.renletix.obnetec.api.mydocuments.model.ReferralsRaw
import com.renletix.obnetec.api.mydocuments.model.TutorialsItem
import com.renletix.obnetec.api.mydocuments.model.TutorialsRequestBody
import app.telemetry.LogTag
import tj0.a_2
import tj0.f_2
import tj0.o_2
import tj0.s_2
import tj0.t_2
import app.rx2.q_2

interface MyDocumentsApi {

    /**
     * Each endpoint carries its own LogTag value; a shared value would merge their telemetry.
     */
    @LogTag("51053")
    @o_2("esbapi/mac/v1/members/tutorials")
    fun postTutorials(@a_2 requestBody: TutorialsRequestBody): q_2<List<TutorialsItem>>

    /**
     * The path placeholders are bound by the names given to s_2, not by parameter order, so
     * memberId may come first here.
     */
    @LogTag("51055")
    @o_2("esbapi/mac/v1/members/{member_id_code}/{member_id}/approvals/generic")
    fun postGenericApprovals(
        @s_2("member_id") memberId: String,
        @s_2("member_id_code") memberIDCode: String,
        @t_2("form_date_start") fromDate: String,
        @t_2("form_date_end") toDate: String,
        @a_2 body: Map<String, String>,
    ): q_2<List<ApprovalsItem>>

    /**
     * The query keys are date_from and date_to, unlike the approvals call, although both take
     * fromDate and toDate.
     */
    @LogTag("51054")
    @f_2("esbapi/mac/v1/members/{member_id_code}/{member_id}/referrals")
    fun getReferrals(
        @s_2("member_id") memberId: String,
        @s_2("member_id_code") memberIDCode: String,
        @t_2("date_from") fromDate: String,
        @t_2("date_to") toDate: String,
    ): q_2<ReferralsRaw>
}
