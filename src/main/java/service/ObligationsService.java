/*
 * Retrofit interface over the server's obligations endpoints under esbapi/mac/v1; each call
 * returns an RxJava Single that sends the request when subscribed and emits one parsed answer or
 * an error. Member paths come in two shapes: code and id as separate segments (preferred edit
 * providers, exchange provider) or one member_id segment (obligations, draft, preferred
 * providers), so callers must build the path values for the call they use. The three treatment
 * searches are not tied to a member and each take a TreatmentBody.
 */
package service;

import com.renletix.obnetec.api.obligations.model.ExchangeProviderBody;
import com.renletix.obnetec.api.obligations.model.ExchangeProviderRaw;
import com.renletix.obnetec.api.obligations.model.ObligationAndReferralsRaw;
import com.renletix.obnetec.api.obligations.model.PreferredEditProvidersRaw;
import com.renletix.obnetec.api.obligations.model.PreferredProvidersBody;
import com.renletix.obnetec.api.obligations.model.PreferredProvidersRaw;
import com.renletix.obnetec.api.obligations.model.ReferralDraftRaw;
import com.renletix.obnetec.api.obligations.model.TreatmentBody;
import com.renletix.obnetec.api.obligations.model.TreatmentCodesRaw;
import com.renletix.obnetec.api.obligations.model.TreatmentFieldsRaw;
import com.renletix.obnetec.api.obligations.model.TreatmentPlacesRaw;

import java.util.List;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Obligations service of ObligationsRepository: a member's obligations and referrals, the
 * treatment searches, and the providers an obligation may be used with or exchanged for.
 */
public interface ObligationsService {

    /** The obligation's current institute and those it may move to (its callers: getObligationDetails). */
    @GET("esbapi/mac/v1/members/{code}/{id}/obligations/{obligation}/preferred_edit_providers")
    Single<PreferredEditProvidersRaw> getPreferredEditProviders(@Path("code") String code, @Path("id") String id,
                                                                @Path("obligation") String obligation);

    /**
     * Lists the member's obligations with their referrals; Retrofit leaves a query parameter out
     * of the URL when its value is null, so lang or from_year may be omitted.
     */
    @GET("esbapi/mac/v1/members/{member_id}/obligations")
    Single<List<ObligationAndReferralsRaw>> getObligations(@Path("member_id") String memberId,
                                                           @Query("lang") String lang,
                                                           @Query("from_year") String fromYear);

    /**
     * The treatment searches wrap the answer in Response, so a non-2xx status arrives as a value
     * rather than an error, and callers must check isSuccessful and a possibly null body; the
     * typed text goes in the query parameter alongside the TreatmentBody.
     */
    @POST("esbapi/mac/v1/obligations/treatment_codes")
    Single<Response<TreatmentCodesRaw>> getTreatmentCodes(@Body TreatmentBody body, @Query("query") String query);

    @POST("esbapi/mac/v1/obligations/treatment_fields")
    Single<Response<TreatmentFieldsRaw>> getTreatmentFields(@Body TreatmentBody body, @Query("query") String query);

    @POST("esbapi/mac/v1/obligations/treatment_places")
    Single<Response<TreatmentPlacesRaw>> getTreatmentPlaces(@Body TreatmentBody body, @Query("query") String query);

    /**
     * Sends the ExchangeProviderBody by POST for the obligation addressed by the code, id and
     * obligation segments, and emits the server's ExchangeProviderRaw answer.
     */
    @POST("esbapi/mac/v1/members/{code}/{id}/obligations/{obligation}/exchange_provider")
    Single<ExchangeProviderRaw> getExchangeProvider(@Path("code") String code, @Path("id") String id,
                                                    @Path("obligation") String obligation,
                                                    @Body ExchangeProviderBody body);

    /**
     * Fetches the referral draft of one obligation group of the member.
     */
    @GET("esbapi/mac/v1/members/{member_id}/obligations/groups/{group_id}/draft")
    Single<ReferralDraftRaw> getDraft(@Path("member_id") String memberId, @Path("group_id") String groupId);

    /**
     * POSTs a PreferredProvidersBody for one obligation; unlike getPreferredEditProviders, it
     * addresses the member by a single member_id segment.
     */
    @POST("esbapi/mac/v1/members/{member_id}/obligations/{obligation_id}/preferred_providers")
    Single<PreferredProvidersRaw> getPreferredProviders(@Path("member_id") String memberId,
                                                        @Path("obligation_id") String obligationId,
                                                        @Body PreferredProvidersBody body);
}
