/*
 * Supplies MiteFenRepository instances for injection. It holds one provider each for the refund
 * request API, the consultant mapper and the ineligibility mapper. Each get call pulls one value
 * from each provider and passes them, in that order, to a new repository, so nothing is cached
 * between calls.
 */
package app.refund;

import api.refundrequest.RefundRequestApi;

import refund.mapping.IneligibilityMapper;
import refund.mapping.MiteFenConsultantMapper;
import javax.inject.Provider;

/**
 * Builds a MiteFenRepository from three injected providers.
 */
public final class MiteFenRepositoryFactory implements Provider {

    public final Provider<RefundRequestApi> miteFenServiceProvider;
    public final Provider<MiteFenConsultantMapper> consultantMapperProvider;
    public final Provider<IneligibilityMapper> ineligibilityRefundMapperProvider;

    public MiteFenRepositoryFactory(Provider<RefundRequestApi> miteFenServiceProvider,
                                          Provider<MiteFenConsultantMapper> consultantMapperProvider,
                                          Provider<IneligibilityMapper> ineligibilityRefundMapperProvider) {
        this.miteFenServiceProvider = miteFenServiceProvider;
        this.consultantMapperProvider = consultantMapperProvider;
        this.ineligibilityRefundMapperProvider = ineligibilityRefundMapperProvider;
    }


    /**
     * The raw Provider type makes this return Object, so callers cast it to MiteFenRepository.
     */
    @Override
    public final Object get() {
        return new MiteFenRepository(miteFenServiceProvider.get(), consultantMapperProvider.get(), ineligibilityRefundMapperProvider.get());
    }
}
