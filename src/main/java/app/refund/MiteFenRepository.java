/*
 * Backs the ReferralsSource contract with the refund request API. One method fetches consultants
 * for a customer and maps them to a list of MiteFenConsultant. The other asks the API for refund
 * eligibility and maps the reply through the ineligibility mapper. Both return Singles built
 * straight from the API calls, so API errors pass through to the subscriber.
 */
package app.refund;

import androidx.annotation.NonNull;

import app.eligibility2.MiteFenConsultant;

import api.refundrequest.RefundRequestApi;

import java.util.List;

import referrals.ReferralsSource;

import refund.mapping.IneligibilityMapper;
import refund.mapping.MiteFenConsultantMapper;

import io.reactivex.Single;

public final class MiteFenRepository implements ReferralsSource {

    @NonNull
    public final RefundRequestApi miteFenService;
    @NonNull
    public final MiteFenConsultantMapper consultantMapper;
    @NonNull
    public final IneligibilityMapper ineligibilityRefundMapper;

    public MiteFenRepository(@NonNull RefundRequestApi miteFenService,
                                   @NonNull MiteFenConsultantMapper consultantMapper,
                                   @NonNull IneligibilityMapper ineligibilityRefundMapper) {
        this.miteFenService = miteFenService;
        this.consultantMapper = consultantMapper;
        this.ineligibilityRefundMapper = ineligibilityRefundMapper;
    }

    /**
     * Loads the customer's consultants through fetchConsultants, whatever the method name says;
     * consultantMapper is applied as the map Function to the whole response.
     */
    @Override
    public Single<List<MiteFenConsultant>> fetchFamilyMembers(String customerId) {
        return miteFenService.fetchConsultants(customerId)
                .map(consultantMapper);
    }

    /**
     * The caller's nine arguments are passed on with three fixed values. The API takes them in a
     * different order: source and channel come right after eventDate, and the fixed referral type
     * sits between supplierType and supplierId. Any change here must match
     * fetchRefundEligibility's parameter order.
     */
    @Override
    public Single submitRequest(int transactionType,
                             String customerId,
                             @NonNull String eventDate,
                             @NonNull String serviceCode,
                             @NonNull String serviceNumerator,
                             @NonNull String serviceCharacteristic,
                             @NonNull String supplierType,
                             @NonNull String supplierId,
                             @NonNull String supplierName) {
        // These three values are the same on every call and never come from the caller.
        String source = "1";
        String channel = "3";
        String referralTypeFixed = "ג";
        return miteFenService.fetchRefundEligibility(transactionType, customerId, eventDate, source, channel, serviceCode,
                serviceNumerator, serviceCharacteristic, supplierType, referralTypeFixed, supplierId, supplierName)
                .map(ineligibilityRefundMapper);
    }

}
