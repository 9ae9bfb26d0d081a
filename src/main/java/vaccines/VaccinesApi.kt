/*
 * Declares Retrofit endpoints, each returning an RxJava Single, for a member's vaccination data:
 * grouped vaccinations, details per vaccine group, a vaccination document, a corona certificate,
 * corona test eligibilities, and flu and corona vaccine eligibility. The member-scoped GET calls
 * put the member id code and the member id into the path. The two eligibility calls POST a body
 * instead. Each Single sends its request when it is subscribed and emits the parsed response. An
 * unsuccessful call ends the Single with an error instead. Every method carries its own LogTag
 * annotation.
 */
package vaccines

import io.reactivex.Single

import app.telemetry.LogTag

import com.renletix.obnetec.api.vaccines.model.CoronaTextEligibilityRaw
import com.renletix.obnetec.api.vaccines.model.CoronaVaccinationEligibilityBody
import com.renletix.obnetec.api.vaccines.model.CoronaVaccineEligibilitiesRaw
import com.renletix.obnetec.api.vaccines.model.FluVaccineEligibilityRaw
import com.renletix.obnetec.api.vaccines.model.MemberVaccinationsGroupRaw
import com.renletix.obnetec.api.vaccines.model.VaccinationCertificateRaw
import com.renletix.obnetec.api.vaccines.model.VaccinationEligibilityBody
import com.renletix.obnetec.api.vaccines.model.VaccinationsDetailsRaw
import com.renletix.obnetec.api.vaccines.model.VaccinationsDocumentRaw

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VaccinesApi {

    @LogTag("51119")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/vaccinations/grouped")
    fun getGroupedVaccinations(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String
    ): Single<List<MemberVaccinationsGroupRaw>>

    /**
     * This call shares its path with getVaccinationsDocument except for the esbapi versus webapi
     * prefix. Its query names are vaccine_group_code and birth_date, while that call uses
     * vaccineCode and birthDate. Each string must match what its own server expects.
     */
    @LogTag("51120")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/vaccinations")
    fun getVaccinationsDetails(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Query("vaccine_group_code") vaccineGroupCode: Int,
        @Query("birth_date") birthDate: String
    ): Single<List<VaccinationsDetailsRaw>>

    /**
     * The Kotlin parameter vaccineGroupCode goes out under the query name vaccineCode, because
     * only the annotation string reaches the server.
     */
    @LogTag("51121")
    @GET("webapi/mac/v1/members/{member_id_code}/{member_id}/vaccinations")
    fun getVaccinationsDocument(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Query("vaccineCode") vaccineGroupCode: Int,
        @Query("birthDate") birthDate: String
    ): Single<VaccinationsDocumentRaw>

    /**
     * certificateType is sent as the query parameter "type".
     */
    @LogTag("51122")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/vaccines/corona/certificate")
    fun getVaccinationCertificate(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String,
        @Query("type") certificateType: Int
    ): Single<VaccinationCertificateRaw>

    @LogTag("51153")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/tests/corona/eligibilities")
    fun getCoronaTextEligibility(
        @Path("member_id_code") memberIdCode: Int,
        @Path("member_id") memberId: String
    ): Single<CoronaTextEligibilityRaw>


    @LogTag("51110")
    @POST("esbapi/mac/v1/members/vaccines/flu/eligibilities")
    fun getFluVaccineEligibility(@Body vaccinationEligibilityBody: VaccinationEligibilityBody): Single<FluVaccineEligibilityRaw>

    @LogTag("51117")
    @POST("esbapi/mac/v1/members/vaccines/corona/eligibilities")
    fun getCoronaVaccineEligibility(@Body coronaVaccinationEligibilityBody: CoronaVaccinationEligibilityBody): Single<CoronaVaccineEligibilitiesRaw>

}
