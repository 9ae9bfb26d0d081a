/*
 * A Retrofit interface with two GET requests under the member's refund_requests path. Each returns
 * an RxJava Single that emits one parsed answer, or an error, when subscribed. The member is
 * identified by a single customer_id path segment.
 */
package api.refundrequest;

import com.renletix.obnetec.api.model.refundrequest.IneligibilityRaw;
import com.renletix.obnetec.api.model.refundrequest.MiteFenConsultantRaw;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Refund-request service of the medical-advice refund flow: the consultants a member may name, and
 * whether a described treatment is eligible for a refund.
 */
public interface RefundRequestApi {

    /**
     * Returns the consultant list parsed from the response; the customer id is the only input.
     */
    @GET("esbapi/mac/v1/members/{customer_id}/refund_requests/consultants")
    Single<List<MiteFenConsultantRaw>> fetchConsultants(@Path("customer_id") String customerId);

    /**
     * Eligibility is asked entirely through query parameters. transaction_type is a primitive int,
     * so it is always sent. Retrofit drops any of the other ten string parameters that is null
     * from the URL.
     */
    @GET("esbapi/mac/v1/members/{customer_id}/refund_requests/eligibility")
    Single<IneligibilityRaw> fetchRefundEligibility(@Query("transaction_type") int transactionType,
                                                    @Path("customer_id") String customerId,
                                                    @Query("event_date") String eventDate,
                                                    @Query("source") String source,
                                                    @Query("channel") String channel,
                                                    @Query("service_code") String serviceCode,
                                                    @Query("service_numerator") String serviceNumerator,
                                                    @Query("service_characteristic") String serviceCharacteristic,
                                                    @Query("supplier_type") String supplierType,
                                                    @Query("referral_type") String referralType,
                                                    @Query("supplier_id") String supplierId,
                                                    @Query("supplier_name") String supplierName);
}
