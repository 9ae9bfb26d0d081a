package app.api.medications;

import com.renletix.obnetec.api.model.medications.ResponseMedication;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;

import rest.GET;
import rest.Headers;
import rest.Path2;
import rest.Query2;

import app.rx2.Single;

import app.telemetry.LogTag;

/**
 * Each call returns a Single that delivers one parsed response or an error.
 */
public interface MedicationsApi {
    @LogTag("51052")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/prescriptions/info")
    Single<ResponseMedicationsTasks> getPrescriptionsInfo(@Path2("member_id_code") int memberIdCode, @Path2("member_id") String memberId, @Query2("date_from") String dateFrom, @Query2("date_to") String dateTo);

    /**
     * No explicit Accept or Content-Type headers are declared on this request.
     */
    @LogTag("51051")
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/prescriptions/{prescription_counter}")
    Single<ResponseMedication> getPrescription(@Path2("member_id_code") String memberIdCode, @Path2("member_id") String memberId, @Path2("prescription_counter") String prescriptionCounter, @Query2("clicks_visit_number") String clicksVisitNumber, @Query2("largo_code") String largoCode);
}
