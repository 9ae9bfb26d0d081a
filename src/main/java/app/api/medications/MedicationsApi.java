/*
 * Declares two Retrofit GET endpoints for a member's prescriptions, each returning an RxJava
 * Single. Parameters fill the URL path segments or become query parameters. Both methods carry a
 * LogTag annotation with their own code.
 */
package app.api.medications;

import com.renletix.obnetec.api.model.medications.ResponseMedication;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import app.telemetry.LogTag;

public interface MedicationsApi {
    @LogTag("51052")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/prescriptions/info")
    Single<ResponseMedicationsTasks> getPrescriptionsInfo(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Query("date_from") String dateFrom, @Query("date_to") String dateTo);

    /**
     * Unlike getPrescriptionsInfo, this method declares no fixed Accept or Content-Type headers,
     * and it takes the member id code as a String rather than an int.
     */
    @LogTag("51051")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/prescriptions/{prescription_counter}")
    Single<ResponseMedication> getPrescription(@Path("member_id_code") String memberIdCode, @Path("member_id") String memberId, @Path("prescription_counter") String prescriptionCounter, @Query("clicks_visit_number") String clicksVisitNumber, @Query("largo_code") String largoCode);
}
