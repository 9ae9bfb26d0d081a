/*
 * Retrofit declarations for ordering a magnetic card and fetching its cost; each call returns a
 * Single that emits one parsed response or an error.
 */
package app.api.belnodor;

import app.telemetry.LogTag;

import com.renletix.obnetec.api.model.magnetic_card.CostBelnoDorRaw;
import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorBodyObject;
import com.renletix.obnetec.api.model.ordermagneticcard.OrderBelnoDorResponseRaw;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface BelnoDorApi {
   /**
    * Sends the order object as the request body and the caller's MAC-Input value as a header, on
    * the same path the cost query reads with GET.
    */
   @LogTag("51050")
   @POST("esbapi/mac/v1/members/magnetic_cards")
   Single<OrderBelnoDorResponseRaw> postBelnoDorOrder(@Body OrderBelnoDorBodyObject body, @Header("MAC-Input") String macInput);

   @LogTag("51049")
   @GET("esbapi/mac/v1/members/magnetic_cards")
   Single<CostBelnoDorRaw> getBelnoDorCost(@Query("filters") String filters, @Header("MAC-Input") String macInput);
}
