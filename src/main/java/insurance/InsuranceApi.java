package insurance;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.insurance.model.InsurancePdfRaw;
import com.renletix.obnetec.api.model.insurance.InsuranceSeniorityRaw;
import com.renletix.obnetec.api.model.insurance.MembersInsurancesEligibilityRaw;
import com.renletix.obnetec.api.model.insurance.UpdateFamilyInsuranceRaw;

import tj0.a_2;
import tj0.f_2;
import tj0.o_2;
import tj0.s_2;
import tj0.t_2;

import app.rx2.q_2;

public interface InsuranceApi {
    /**
     * The path puts member_id_code before member_id, matching the parameter order.
     */
    @f_2("esbapi/mac/v1/members/{member_id_code}/{member_id}/insurance/seniority")
    @LogTag("51126")
    q_2<InsuranceSeniorityRaw> getInsuranceSeniority(@s_2("member_id_code") int memberIdCode, @s_2("member_id") String memberId);

    @o_2("esbapi/mac/v1/members/insurances/additional")
    @LogTag("51057")
    q_2<UpdateFamilyInsuranceRaw> updateFamilyInsurance(@a_2 String body);

    @f_2("esbapi/mac/v1/members/insurances/additional/eligibilities")
    @LogTag("51056")
    q_2<MembersInsurancesEligibilityRaw> getInsuranceEligibilities(@t_2("filters") String filters);

    /**
     * Served under webapi, unlike the other calls, which use esbapi.
     */
    @f_2("webapi/mac/v1/members/{member_id_code}/{member_id}/insurance")
    @LogTag("51129")
    q_2<InsurancePdfRaw> getInsurancePdf(@s_2("member_id_code") int memberIdCode, @s_2("member_id") String memberId);
}
