package app.api;

import com.renletix.obnetec.api.model.melvirel.ResponseMaxPayments;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The largest number of credit card payments the member may split an amount into.
 */
public interface MaxPaymentsApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/max_payments")
    Single<ResponseMaxPayments> getMaxPayments(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId,
                                               @Query("amount") float amount);
}
