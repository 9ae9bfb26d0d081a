package api.labs;

import io.reactivex.Single;
import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.lab.LabResultResponse;
import com.renletix.obnetec.api.model.lab.LabTestResultsDocumentRaw;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for a member's lab results. Member code and id fill the URL path, and test id
 * and result date go as query parameters. Retrofit leaves out a query parameter whose value is
 * null. The list endpoint is v2 and the comparison report is v1.
 */
public interface LabResultsApi {
	/**
	 * Gets the lab results of the member for the given test
	 *
	 * @param memberCode Requesting member code
	 * @param memberId  Requesting member id
	 */
	@LogTag("51045")
	@GET("webapi/mac/v2/members/{mem_code}/{mem_id}/results/labs")
	Single<List<LabResultResponse>> getLabResults(
			@Path("mem_code") int memberCode,
			@Path("mem_id") String memberId,
			@Query(value = "test_id") String testId);

	/**
	 * Get laboratory test results comparison report
	 * @param memberCode Requesting member code
	 * @param memberId  Requesting member id
	 */
	@LogTag("51124")
	@GET("webapi/mac/v1/members/{mem_code}/{mem_id}/results/labs/compare/report")
	Single<LabTestResultsDocumentRaw> getLabTestResultsComparisonDocument(@Path("mem_code") int memberCode,
	                                                                         @Path("mem_id") String memberId,
	                                                                         @Query("test_id") String testId,
	                                                                         @Query("date_of_result") String dateOfResults);
}
